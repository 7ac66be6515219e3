// Stand-in for the ad SDK's remote config: there is no config server, so the defaults that the
// app sets stand once init() reports the config loaded.
package com.yb.adsdk.polysdk;

import com.yb.adsdk.polyutils.LogUtil;

public class RemoteConfig {
    public static String NAK;
    public static String IVK;
    public static String RVK;
    public static String BK;
    public static String SK;
    public static String NK;
    public static int INTER_AD_GAP;
    public static int COUNT_DOWN;
    public static int COOL_DOWN;
    public static int DAILY_FREE_INTER;
    public static boolean WJ_ENABLE = true;

    public static void init() {
        if (InitManager.initListener != null) {
            InitManager.initListener.OnLoadedRemoteConfig();
        }
    }

    public static void initConfig() {
        LogUtil.d("RemoteConfig.initConfig");
    }
}
