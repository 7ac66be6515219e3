// Stand-in for the ad SDK's WJ bridge: no ads are shown, it only keeps its on/off switch and
// the channel it was started with.
package com.yb.adsdk.polybridge;

import android.app.Application;

import com.yb.adsdk.polyutils.LogUtil;

public class WJADSBridge {
    private static boolean enable = true;
    public static String channel;

    public static void attachBaseContext(Application application) {
        LogUtil.d("WJADSBridge.attachBaseContext");
    }

    public static void onCreate(Application application, Class<?> mainActivity, String channel) {
        WJADSBridge.channel = channel;
        LogUtil.d("WJADSBridge.onCreate " + mainActivity.getSimpleName() + " " + channel);
    }

    public static void onTerminate() {
        LogUtil.d("WJADSBridge.onTerminate");
    }

    public static void setEnable(boolean enable) {
        WJADSBridge.enable = enable;
    }

    public static boolean isEnable() {
        return enable;
    }
}
