// Stand-in for the ad SDK's init manager: it holds the app's settings and records the first
// launch in SharedPreferences.
package com.yb.adsdk.polysdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.yb.adsdk.listener.InitListener;

/**
 * Call init before isFirstBlood, because isFirstBlood stays false until init runs. The first init
 * after install finds no stored launched flag, so it returns true; init then saves the flag, and
 * later launches return false.
 */
public class InitManager {
    public static String FIRST_SPLASH_NET_WORK;
    public static String FIRST_SPLASH_APP_ID;
    public static String FIRST_SPLASH_AD_KEY;
    public static String FIRST_SPLASH_SOURCE_ID;
    public static String FIRST_SPLASH_TOPON_AD_KEY;
    public static boolean HAS_SPLASH_AD;
    public static boolean HAS_FIRST_SPLASH_AD;
    public static String NET_WORK;
    public static InitListener initListener;
    private static boolean firstBlood;

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences("init_manager", Context.MODE_PRIVATE);
        firstBlood = !sp.getBoolean("launched", false);
        sp.edit().putBoolean("launched", true).apply();
    }

    public static boolean isFirstBlood() {
        return firstBlood;
    }
}
