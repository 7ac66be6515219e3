/*
 * Checks how MainActivity routes around the init screen, and checks the init screen's own answers.
 * Each routing test builds MainActivity, takes the init intent it started and feeds a result back
 * as if that screen had answered. The init-screen tests build InitActivity from that intent and
 * call its permission callback directly.
 */
package com.elberex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.yb.adsdk.polybridge.WJADSBridge;
import com.yb.adsdk.polysdk.InitActivity;
import com.yb.adsdk.polysdk.InitManager;
import com.yb.adsdk.polysdk.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs onCreate, which must start InitActivity first; the assertion fails if another
     * screen comes first.
     */
    private MainActivity answerInit(int resultCode) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent init = shadowOf(main).getNextStartedActivity();
        assertEquals(InitActivity.class.getName(), init.getComponent().getClassName());
        shadowOf(main).receiveResult(init, resultCode, null);
        return main;
    }

    /**
     * Throws NullPointerException when nothing further was started.
     */
    private String nextStarted(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchGoesToPlot() {
        // Robolectric builds a fresh application with empty preferences for each test, so its init
        // sees a first launch.
        assertTrue(InitManager.isFirstBlood());
        assertEquals(PlotActivity.class.getName(), nextStarted(answerInit(MainActivity.PERMISSIONS_GRANTED)));
    }

    @Test
    public void laterLaunchGoesToGame() {
        // A second init finds the launched flag written by the application's own init, so this is
        // a later launch.
        InitManager.init(RuntimeEnvironment.getApplication());
        assertFalse(InitManager.isFirstBlood());
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted(answerInit(MainActivity.PERMISSIONS_GRANTED)));
    }

    @Test
    public void deniedFinishes() {
        MainActivity main = answerInit(MainActivity.PERMISSIONS_DENIED);
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void broughtToFrontFinishes() {
        // The flag set when the task already exists; MainActivity then finishes without starting
        // the init screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    private InitActivity initScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        InitActivity init = Robolectric.buildActivity(InitActivity.class, intent).setup().get();
        assertArrayEquals(PERMISSIONS, shadowOf(init).getLastRequestedPermission().requestedPermissions);
        return init;
    }

    @Test
    public void initScreenRefusedAnswersDenied() {
        InitActivity init = initScreen();
        // Request code 1 matches InitActivity's request, though its callback ignores the code.
        init.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(MainActivity.PERMISSIONS_DENIED, shadowOf(init).getResultCode());
        assertTrue(init.isFinishing());
    }

    @Test
    public void initScreenGrantedRunsTheInitListener() {
        // The test expects the app's init listener to carry this false switch over to WJADSBridge.
        RemoteConfig.WJ_ENABLE = false;
        WJADSBridge.setEnable(true);
        InitActivity init = initScreen();
        shadowOf(init).grantPermissions(PERMISSIONS);
        init.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        // Restored before the asserts, so a failing assert cannot leave the static switch off for
        // later tests.
        RemoteConfig.WJ_ENABLE = true;
        assertEquals(MainActivity.PERMISSIONS_GRANTED, shadowOf(init).getResultCode());
        assertTrue(init.isFinishing());
        assertFalse(WJADSBridge.isEnable());
        // AdSdk is the tag LogUtil logs under.
        assertTrue(ShadowLog.getLogsForTag("AdSdk").stream().anyMatch(l -> l.msg.contains("Init Complete")));
    }
}
