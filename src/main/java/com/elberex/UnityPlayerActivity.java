/*
 * Hosts the Unity player as its whole content view and forwards lifecycle, configuration, focus,
 * memory and input events to it. It also registers itself with the ad bridge and pauses and
 * resumes the ad timer together with the game. On stop it records whether a splash ad should
 * follow the move to background.
 */
package com.elberex;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.UnityPlayer;
import com.yb.adsdk.polybridge.SDKBridge;
import com.yb.adsdk.polysdk.AdTimerManager;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer; // don't change the name of this variable;
    // referenced from native code

    private boolean isNeedShowSplash = false;
    private int COOL_DOWN_TIME = 50000;
    private long lastShowTime = 0;
    private int remoteConfig_COOL_DOWN = 0;
    private boolean isRuning = true;
    public static int currTime = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE key events are injected here; single presses go through onKeyDown
        // and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    // Unity 生命周期
    @Override protected void onCreate (Bundle savedInstanceState)
    {
        // A window feature has to be requested before any content is set, so this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The "unity" extra goes through the override hook and is written back into the intent
        // before the UnityPlayer is constructed.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // The bridge gets this activity before the ad timer is started.
        SDKBridge.setUnitPlayerActivity(this);
        SDKBridge.setActivity(this);
        AdTimerManager.start();
    }

    /**
     * Subclass hook; this default returns the argument unchanged, null included.
     */
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // setIntent makes getIntent return the newest intent before Unity is handed it.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    @Override protected void onDestroy ()
    {
        // The player is destroyed before the activity's own teardown in super.onDestroy.
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    // onPause()/onResume() must be sent to UnityPlayer to enable pause and resource recreation on resume.
    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
        // when game pause, all activity relate ads should pause too
        AdTimerManager.onPause();
    }

    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
        AdTimerManager.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("UnityActivity", "onStart");
        Log.d("UnityActivity", "isBackGround:" + MainApplication.isBackGround());
        Log.d("UnityActivity", "isNeedShowSplash:" + SDKBridge.isNeedShowSplash());

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("UnityActivity", "onStop");
        Log.d("UnityActivity", "isBackGround:" + MainApplication.isBackGround());
        Log.d("UnityActivity", "isNeedShowSplash_self:" + isNeedShowSplash);
        Log.d("UnityActivity", "isNeedShowSplash_bridge:" + SDKBridge.isNeedShowSplash());
        // Activity.onStop dispatches the application's stopped callback, so after super.onStop
        // activityCount already excludes this activity; when it was the last one visible,
        // isBackGround is true and the bridge decides whether a splash is needed.
        isNeedShowSplash = MainApplication.isBackGround() && SDKBridge.isNeedShowSplash();
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level is passed to Unity as low memory; other trim levels go
        // only to super.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key down, back included, goes to Unity, and its result decides whether the event
        // is consumed.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyUp(int p_KeyCode, KeyEvent p_Event)
    {

        if (p_KeyCode == KeyEvent.KEYCODE_BACK)
        {
            // Back is consumed on key up without reaching Unity or the system, so it never closes
            // this activity.
            return true;
        }
        return mUnityPlayer.injectEvent(p_Event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Generic motion and touch events bypass the default views and go straight to the player.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes reach Unity after the framework handles them.
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
}
