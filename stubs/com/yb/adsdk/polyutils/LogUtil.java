// Stand-in for the ad SDK's log helper: a log line and a toast.
package com.yb.adsdk.polyutils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtil {
    private static final String TAG = "AdSdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void exShowToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
