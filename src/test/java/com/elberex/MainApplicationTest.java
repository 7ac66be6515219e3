/*
 * Checks several things about MainApplication. It checks what the application sets up when
 * Robolectric starts it from the manifest before each test, and that its normal init runs only
 * once. It also checks that a process other than the main one skips SDK setup, and that the
 * background flag follows started screens.
 */
package com.elberex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.yb.adsdk.polybridge.SDKBridge;
import com.yb.adsdk.polybridge.WJADSBridge;
import com.yb.adsdk.polysdk.InitManager;
import com.yb.adsdk.polysdk.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startInitialisesTheSdks() {
        assertTrue(app instanceof MainApplication);
        // Each value was stored by the application's onCreate through the SDK classes, which keep
        // what they are given.
        assertEquals("channel_dongxin_aiqiyi_csj", MainApplication.um_app_channel);
        assertEquals("channel_dongxin_aiqiyi_csj", WJADSBridge.channel);
        assertEquals(70000, RemoteConfig.COUNT_DOWN);
        assertEquals("mobrain", InitManager.NET_WORK);
        assertEquals("mobrain", SDKBridge.network);
        assertArrayEquals(new String[]{"YOUR_MOBRAIN_APP_ID", "YOUR_INTER_VIDEO_KEY",
                "YOUR_REWARD_VIDEO_KEY", "", "", ""}, SDKBridge.adKeys);
        assertTrue(InitManager.isFirstBlood());
        // onCreate alone leaves the once-only normal init undone.
        assertFalse(MainApplication.isInit);
    }

    @Test
    public void normalInitRunsOnce() {
        MainApplication.normalInit(app);
        assertTrue(MainApplication.isInit);
        // Cleared so that a rerun setting it again would show; it stays null because isInit blocks
        // the rerun.
        SDKBridge.network = null;
        MainApplication.normalInit(app);
        assertNull(SDKBridge.network);
        // Static, so reset for the other tests.
        MainApplication.isInit = false;
    }

    @Test
    public void otherProcessSkipsInit() {
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        other.processName = app.getPackageName() + ":push";
        // The only process listed carries a :push suffix, so the process name found is not the
        // package name.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(other));
        MainApplication.um_app_channel = null;
        SDKBridge.network = null;
        app.onCreate();
        assertEquals("channel_dongxin_aiqiyi_csj", WJADSBridge.channel);
        assertNull(SDKBridge.network);
    }

    @Test
    public void backGroundFollowsStartedActivities() {
        // The private counter is static and may carry over from an earlier test, so it is zeroed.
        ReflectionHelpers.setStaticField(MainApplication.class, "activityCount", 0);
        assertTrue(MainApplication.isBackGround());
        ActivityController<PlotActivity> plot = Robolectric.buildActivity(PlotActivity.class).setup();
        assertFalse(MainApplication.isBackGround());
        // After stop the started count is back to zero, so the app counts as in the background
        // again.
        plot.pause().stop();
        assertTrue(MainApplication.isBackGround());
    }
}
