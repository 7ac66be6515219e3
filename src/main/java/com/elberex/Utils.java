/*
 * Opens the ad SDK's init screen from any activity, passing one parameter as an intent extra and
 * tagging the start with REQUEST_INIT so the result can be matched.
 */
package com.elberex;

import android.app.Activity;
import android.content.Intent;

import com.yb.adsdk.polysdk.InitActivity;

public class Utils {
    /**
     * Not negative, so the start counts as a start for a result.
     */
    public final static int REQUEST_INIT = 100;

    /**
     * Starts the SDK's init screen for a result, which comes back to the caller's
     * onActivityResult as MainActivity.PERMISSIONS_DENIED when a permission was refused,
     * else MainActivity.PERMISSIONS_GRANTED.
     */
    public static void startInitActivity(Activity activity, String param) {
        Intent intent = new Intent(activity, InitActivity.class);
        intent.putExtra(InitActivity.EXTRA_PARAM, param);
        activity.startActivityForResult(intent, REQUEST_INIT);
    }
}
