/*
 * Process-wide setup that, in the main process only, fills RemoteConfig defaults and InitManager
 * splash settings, registers an init listener, starts remote config and the ad SDK, and starts
 * counting started activities. On first launch analytics only gets a pre-init; otherwise
 * normalInit runs initAnalytics then initAdProp once, guarded by isInit. The listener callbacks
 * call initAnalytics and initAdProp again, so both share the class lock with normalInit and may
 * run more than once per process. Before that split, onCreate builds the channel string that
 * analytics and the WJ bridge read, and gives non-main processes their own WebView directory.
 */
package com.elberex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.shape.change.BuildConfig;
import com.umeng.commonsdk.UMConfigure;
import com.yb.adsdk.listener.InitListener;
import com.yb.adsdk.polybridge.SDKBridge;
import com.yb.adsdk.polybridge.WJADSBridge;
import com.yb.adsdk.polysdk.InitManager;
import com.yb.adsdk.polysdk.RemoteConfig;
import com.yb.adsdk.polyutils.EnumUtil.NetWork;
import com.yb.adsdk.polyutils.LogUtil;
import com.yb.adsdk.polyutils.ProcessUtil;
import com.yb.adsdk.push.UMPushConfig;

@Keep
public class MainApplication extends MultiDexApplication {
    /**
     * Set only by normalInit, after its work completes; once true, later normalInit calls just log
     * and return.
     */
    public static boolean isInit = false;
    public static String um_app_channel;
    /**
     * Started minus stopped activities, changed only by the lifecycle callbacks registered in
     * onCreate; those arrive on the main thread, so the plain int is not synchronized.
     */
    private static int activityCount = 0;

    /**
     * Builds a log line of bracketed pairs for the channel and the four ad keys, in the order
     * channel, inter, reward, banner, splash; OnInitEnd logs it.
     */
    public static String dumpAtrr() {
        StringBuilder sb = new StringBuilder();
        sb.append("[um_app_channel:");
        sb.append(um_app_channel);
        sb.append("]");
        sb.append("[INTER_VIDEO_KEY:");
        sb.append(RemoteConfig.IVK);
        sb.append("]");
        sb.append("[REWARD_VIDEO_KEY:");
        sb.append(RemoteConfig.RVK);
        sb.append("]");
        sb.append("[BANNER_KEY:");
        sb.append(RemoteConfig.BK);
        sb.append("]");
        sb.append("[SPLASH_KEY:");
        sb.append(RemoteConfig.SK);
        sb.append("]");
        return sb.toString();
    }

    private void init() {
        Log.i("MainApplication", "<------------------------初始化------------------------->");
        /**
         * 关闭联盟log显示
         */
        SDKBridge.setLogEnable(false);
        /**
         * 配置默认key
         */
        RemoteConfig.NAK = "YOUR_MOBRAIN_APP_ID";
        RemoteConfig.IVK = "YOUR_INTER_VIDEO_KEY";
        RemoteConfig.RVK = "YOUR_REWARD_VIDEO_KEY";
        RemoteConfig.BK = "";
        RemoteConfig.SK = "";
        RemoteConfig.NK = "";
        // Defaults are written before RemoteConfig.init runs further down, so they are in place
        // when remote config starts.
        RemoteConfig.INTER_AD_GAP = 4;//插页间隔
        RemoteConfig.COUNT_DOWN = 70000;
        RemoteConfig.COOL_DOWN = 70000;
        RemoteConfig.DAILY_FREE_INTER = 0;

        // A non-positive countdown is replaced with Integer.MAX_VALUE; with the 70000 assigned
        // above, this branch is not entered.
        if (RemoteConfig.COUNT_DOWN <= 0) {
            RemoteConfig.COUNT_DOWN = Integer.MAX_VALUE;
        }
        /**
         * 初始化监听器
         */
        InitListener INIT_LISTENER = new InitListener() {
            @Override
            public void OnInitAnalytics() {
                initAnalytics(MainApplication.this);
            }

            @Override
            public void OnLoadedRemoteConfig() {
                initAdProp(MainApplication.this);
                LogUtil.d("首次开关:" + RemoteConfig.WJ_ENABLE);
                if (!RemoteConfig.WJ_ENABLE) {
                    WJADSBridge.setEnable(false);
                    LogUtil.d("关了");
                }
            }

            @Override
            public void OnInitEnd() {
                LogUtil.d("MainApplication:" + dumpAtrr());
                LogUtil.d("===================MainApplication:Init Complete===================");
            }
        };
        /**
         * 初始化
         */
        InitManager.init(this);
        /**
         * 首次开屏配置
         */
        InitManager.FIRST_SPLASH_NET_WORK = NetWork.qq.name();
        InitManager.FIRST_SPLASH_APP_ID = "";
        InitManager.FIRST_SPLASH_AD_KEY = "";
        InitManager.FIRST_SPLASH_SOURCE_ID = "";
        InitManager.FIRST_SPLASH_TOPON_AD_KEY = "";
        InitManager.HAS_SPLASH_AD = BuildConfig.HAS_SPLASH_AD;
        InitManager.HAS_FIRST_SPLASH_AD = BuildConfig.HAS_FIRST_SPLASH_AD;
        /**
         * 默认网络
         */
        InitManager.NET_WORK = NetWork.mobrain.name();
        /**
         * 初始化监听器
         */
        InitManager.initListener = INIT_LISTENER;
        /**
         * 首次开屏配置校验
         */
        if (InitManager.HAS_FIRST_SPLASH_AD && InitManager.HAS_SPLASH_AD &&
                !InitManager.FIRST_SPLASH_NET_WORK.equals(NetWork.bytedance.name()) &&
                !InitManager.FIRST_SPLASH_NET_WORK.equals(NetWork.qq.name())) {
            LogUtil.exShowToast(this, "首次开屏广告平台配置错误");
        }
        /**
         * 初始化远程配置
         */
        RemoteConfig.init();
        /**
         * 初始化广告sdk
         */
        SDKBridge.initSDKManager(this);
        /**
         * 初始化sdk
         */
        if (InitManager.isFirstBlood()) {
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", um_app_channel);
        } else {
            normalInit(this);
        }

        Log.i("MainApplication", "<----------------------初始化完成----------------------->");

    }

    /**
     * Registers the mobrain network with the current RemoteConfig keys; synchronized on the class,
     * like initAnalytics and normalInit, so a listener callback and normalInit cannot interleave.
     */
    public synchronized static void initAdProp(Context context) {
        SDKBridge.initPolyAdProp(NetWork.mobrain.name(), RemoteConfig.NAK, RemoteConfig.IVK, RemoteConfig.RVK,
                RemoteConfig.BK, RemoteConfig.SK, "");
        SDKBridge.regesiter();

    }

    /**
     * Sets up push, analytics and the ad platform for the current channel, then initConfig and the
     * WJ switch; there is no guard here, so every call repeats the whole setup, which the later
     * log line reports.
     */
    public synchronized static void initAnalytics(Application application) {
        SDKBridge.setPushConfig(
                new UMPushConfig()
                        .setXiaomiPushConfig("YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY"));
        SDKBridge.initAnalysisManager(application, "cleanRoad", um_app_channel, "none"); //初始化平台sdk
        SDKBridge.initUMAnalysis("YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET");
        SDKBridge.initTTAnalysis("YOUR_TT_APP_ID");
        SDKBridge.initPolySDK(application.getApplicationContext(), "cleanRoad", um_app_channel);
        if (NetWork.mobrain.name().equals(NetWork.oppo.name())) {
            SDKBridge.initOppoPlatform("YOUR_OPPO_APP_SECRET");
        }
        if (NetWork.mobrain.name().equals(NetWork.topon.name())) {
             SDKBridge.initTopon(RemoteConfig.NAK, "YOUR_TOPON_APP_KEY");
        }
        if (NetWork.mobrain.name().equals(NetWork.mobrain.name())) {
            SDKBridge.initMobrain(RemoteConfig.NAK);
        }
        if (NetWork.mobrain.name().equals(NetWork.oppo.name())) {
            SDKBridge.initOppo(RemoteConfig.NAK);
        }
        RemoteConfig.initConfig();
        LogUtil.d("多次执行");

        if (!RemoteConfig.WJ_ENABLE) {
            WJADSBridge.setEnable(false);
            LogUtil.d("关了");
        }
    }

    /**
     * True when no activity sits between onStart and onStop; it also stays true in a non-main
     * process, where the callbacks are never registered.
     */
    public static boolean isBackGround() {
        return activityCount == 0;
    }

    /**
     * The first call runs analytics before ad props and then sets isInit; any later call only
     * logs.
     */
    public synchronized static void normalInit(Application application) {
        if (isInit) {
            Log.i("MainApplication", "twice init!!!");
            return;
        }
        initAnalytics(application);
        initAdProp(application);
        isInit = true;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The WJ bridge receives the application context before MultiDex.install runs.
        WJADSBridge.attachBaseContext(this);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * 初始化渠道
         */
        um_app_channel = "channel_dongxin_aiqiyi_csj" + SDKBridge.getABGroupId(this, "");
        /**
         * 维见
         */
        WJADSBridge.onCreate(this, MainActivity.class, um_app_channel);
        String processName = ProcessUtil.getCurrentProcessName(this);
        // Since Android P, processes may not share a WebView data directory, so each non-main
        // process gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !getPackageName().equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }
        /**
         * 初始化
         */
        if (getPackageName().equals(processName)) {
            /**
             * 初始化
             */
            init();
            // 初始化前后台监听
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                    activityCount++;
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                    activityCount--;
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {

                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                }
            });
        }

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        WJADSBridge.onTerminate();
    }
}
