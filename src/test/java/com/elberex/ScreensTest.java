/*
 * Checks when the plot screen shows its skip on a first and on a later launch. It also checks that
 * the game screen places UnityPlayer as its content and drives the ad timer through pause. The
 * main looper is advanced by hand to run the plot screen's ticks.
 */
package com.elberex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;
import com.yb.adsdk.polysdk.AdTimerManager;
import com.yb.adsdk.polysdk.InitManager;
import com.yl.ruin.aqy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * A back-key release, handed to onKeyUp.
     */
    private static final KeyEvent BACK_UP = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);

    @Test
    public void plotShowsSkipOnTheSixthTickThenOpensTheGame() {
        assertTrue(InitManager.isFirstBlood());
        PlotActivity plot = Robolectric.buildActivity(PlotActivity.class).setup().get();
        View skip = plot.findViewById(R.id.skip);
        assertEquals(View.GONE, skip.getVisibility());
        // Four seconds of clock give currTime 5 with the skip still hidden; one more second shows
        // it, on the sixth tick.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(5, plot.currTime);
        assertEquals(View.GONE, skip.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, skip.getVisibility());
        plot.findViewById(R.id.bgdBtn).performClick();
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(plot).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plotOnLaterLaunchShowsSkipAtOnceAndKeepsBack() {
        // Marks a later launch, on which the skip shows at once.
        InitManager.init(RuntimeEnvironment.getApplication());
        PlotActivity plot = Robolectric.buildActivity(PlotActivity.class).setup().get();
        assertEquals(View.VISIBLE, plot.findViewById(R.id.skip).getVisibility());
        // true means back was consumed, so the plot screen stays open.
        assertTrue(plot.onKeyUp(KeyEvent.KEYCODE_BACK, BACK_UP));
    }

    @Test
    public void gameHostsTheUnityPlayerThroughItsLifecycle() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity game = controller.get();
        View content = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof UnityPlayer);
        // The view the activity keeps in mUnityPlayer is the content view itself.
        assertSame(game.mUnityPlayer, content);
        assertTrue(AdTimerManager.isRunning());
        assertTrue(game.onKeyUp(KeyEvent.KEYCODE_BACK, BACK_UP));
        // pause must reach AdTimerManager.onPause, which clears the running flag.
        controller.pause();
        assertFalse(AdTimerManager.isRunning());
        controller.stop().destroy();
        assertTrue(game.isDestroyed());
    }
}
