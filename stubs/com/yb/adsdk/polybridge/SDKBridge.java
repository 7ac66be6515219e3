// Stand-in for the ad SDK's bridge: no ad, analytics or push service is reached; it keeps what
// it is handed and logs the other calls.
package com.yb.adsdk.polybridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.yb.adsdk.polysdk.InitManager;
import com.yb.adsdk.polyutils.LogUtil;
import com.yb.adsdk.push.UMPushConfig;

/**
 * The static fields hold what initPolyAdProp, setActivity and setUnitPlayerActivity are given, and
 * regesiter logs the stored network, so it prints null if called before initPolyAdProp.
 * isNeedShowSplash returns InitManager.HAS_SPLASH_AD, which stays false until the app assigns it.
 */
public class SDKBridge {
    public static String network;
    public static String[] adKeys;
    public static Activity activity;
    public static Activity unityPlayerActivity;

    public static void setLogEnable(boolean enable) {
        LogUtil.d("SDKBridge.setLogEnable " + enable);
    }

    /** There is no A/B server: the default is the group. */
    public static String getABGroupId(Context context, String defaultGroupId) {
        return defaultGroupId;
    }

    public static void initSDKManager(Context context) {
        LogUtil.d("SDKBridge.initSDKManager");
    }

    public static void pushAgent_onAppStart(Activity activity) {
        LogUtil.d("SDKBridge.pushAgent_onAppStart " + activity.getClass().getSimpleName());
    }

    public static void initPolyAdProp(String network, String... keys) {
        SDKBridge.network = network;
        adKeys = keys;
    }

    public static void regesiter() {
        LogUtil.d("SDKBridge.regesiter " + network);
    }

    public static void setPushConfig(UMPushConfig config) {
        LogUtil.d("SDKBridge.setPushConfig");
    }

    public static void initAnalysisManager(Application application, String gameName, String channel, String extra) {
        LogUtil.d("SDKBridge.initAnalysisManager " + gameName + " " + channel);
    }

    public static void initUMAnalysis(String appKey, String messageSecret) {
        LogUtil.d("SDKBridge.initUMAnalysis");
    }

    public static void initTTAnalysis(String appId) {
        LogUtil.d("SDKBridge.initTTAnalysis");
    }

    public static void initPolySDK(Context context, String gameName, String channel) {
        LogUtil.d("SDKBridge.initPolySDK " + gameName + " " + channel);
    }

    public static void initOppoPlatform(String appSecret) {
        LogUtil.d("SDKBridge.initOppoPlatform");
    }

    public static void initTopon(String appId, String appKey) {
        LogUtil.d("SDKBridge.initTopon");
    }

    public static void initMobrain(String appId) {
        LogUtil.d("SDKBridge.initMobrain " + appId);
    }

    public static void initOppo(String appId) {
        LogUtil.d("SDKBridge.initOppo");
    }

    public static void setUnitPlayerActivity(Activity activity) {
        unityPlayerActivity = activity;
    }

    public static void setActivity(Activity activity) {
        SDKBridge.activity = activity;
    }

    public static boolean isNeedShowSplash() {
        return InitManager.HAS_SPLASH_AD;
    }
}
