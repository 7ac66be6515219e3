/*
 * Drives the app screen by screen through one recursive start method. Each screen is brought up to
 * resumed and its permission request is answered; the plot screen also has its clock run and is
 * tapped. Its view and result are printed, and then every screen it started is started in turn,
 * depth first. A screen that asked for a result gets the child's result code and intent before its
 * next child is taken. The grant switch steers both the permission answers and whether the later
 * launch runs.
 */
package com.elberex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yl.ruin.aqy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The app's start on Robolectric, Android's host here: Robolectric creates MainApplication from
 * the manifest; this starts MainActivity as the launcher does, answers the init screen's
 * permission request (refused with -Dgrant=false), hands results back, follows each started
 * screen, lets the clock run on the plot screen and taps it once its skip shows. After a first
 * launch it starts the app again as a later launch. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Grant is on when the property is absent or holds any value but "false", so a plain run takes
     * the granted path.
     */
    private final boolean grant = !"false".equals(System.getProperty("grant"));

    @Test
    public void launch() throws Exception {
        System.out.println("== first launch");
        Activity main = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        if (grant) {
            System.out.println("== later launch");
            // Android would run the Application's onCreate in a new process; here the same one runs
            // it again, and InitManager finds the first launch recorded.
            main.getApplication().onCreate();
            // A copy of the first launcher intent, so the second MainActivity starts as the
            // launcher would start it.
            start(new Intent(main.getIntent()));
        }
        System.out.println("== log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }

    private Activity start(Intent intent) throws Exception {
        // Only explicit intents work here: the component's class is loaded and must be an
        // Activity, else this throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the screen through create, start and resume, so any permission request or
        // start made in those steps is already recorded.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null) {
            System.out.println(type.getSimpleName() + " asks for " + String.join(",", request.requestedPermissions)
                    + (grant ? ": granted" : ": refused"));
            if (grant) {
                // Granted in the shadow first, so a checkSelfPermission made inside the callback
                // agrees with the answer.
                shadow.grantPermissions(request.requestedPermissions);
            }
            // One answer per permission asked, all alike; for example, one permission refused
            // gives {PERMISSION_DENIED}.
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        if (activity instanceof PlotActivity) {
            TextView skip = activity.findViewById(R.id.skip);
            // Advances the main looper one second at a time, at most ten times, and stops as soon
            // as the skip is visible.
            for (int second = 0; second < 10 && skip.getVisibility() != View.VISIBLE; second++) {
                System.out.println("PlotActivity skip hidden after " + ((PlotActivity) activity).currTime + " ticks");
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
            System.out.println("PlotActivity skip " + (skip.getVisibility() == View.VISIBLE ? "shown" : "hidden")
                    + " \"" + skip.getText() + "\" after " + ((PlotActivity) activity).currTime + " ticks: tap");
            activity.findViewById(R.id.bgdBtn).performClick();
        }
        System.out.println(type.getSimpleName() + " shows "
                + ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)
                + (activity.isFinishing() ? ", finished with result " + shadow.getResultCode() : ""));
        ShadowActivity.IntentForResult next;
        // Drains every start the screen made. A plain startActivity arrives with a negative
        // request code, so only starts for a result, such as REQUEST_INIT, get an answer below.
        while ((next = shadow.getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() == null) {
                continue; // the system's permission dialog, answered above
            }
            Activity started = start(next.intent);
            if (next.requestCode >= 0) {
                // Hands the child's result back through the parent's onActivityResult; for
                // example, a refused init screen answers 1.
                shadow.receiveResult(next.intent, shadowOf(started).getResultCode(),
                        shadowOf(started).getResultIntent());
                System.out.println(type.getSimpleName() + " got result" + (activity.isFinishing() ? ", finished" : ""));
            }
        }
        // Returned so that launch can reuse the first MainActivity's intent and application.
        return activity;
    }
}
