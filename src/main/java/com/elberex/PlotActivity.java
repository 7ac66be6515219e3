/*
 * Story screen that, on a first run, hides the skip text and ticks a one-second timer, then after
 * more than five ticks shows skip and lets a tap on the background open the Unity screen. On later
 * runs skip works at once. The back key is swallowed.
 */
package com.elberex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.yb.adsdk.polysdk.InitManager;
import com.yl.ruin.aqy.R;

public class PlotActivity extends Activity{
    TextView skipTxt;
    /**
     * Tick counter; CountDownTimer's first tick fires right after start, so the sixth tick, about
     * five seconds in, makes currTime 6 and passes the > 5 check.
     */
    int currTime = 0;

    private void onSkipBtnOnclick(){
        Intent intent=new Intent(this, UnityPlayerActivity.class);
        startActivity(intent);
        overridePendingTransition(0,0);
    }

    @SuppressLint("LongLogTag")
    private void onUpdate(){
        currTime ++;
        if (currTime > 5){
            skipTxt.setVisibility(View.VISIBLE);
            findViewById(R.id.bgdBtn).setOnClickListener(view -> onSkipBtnOnclick());
            // Cancelling stops further ticks, so the skip listener is attached only once.
            this.countDownTimer.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smash_plot_activity);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE);
        this.skipTxt = findViewById(R.id.skip);
        if (InitManager.isFirstBlood()){
            skipTxt.setVisibility(View.GONE);
            this.countDownTimer.start();

        }
        else {
            skipTxt.setVisibility(View.VISIBLE);
            findViewById(R.id.bgdBtn).setOnClickListener(view -> onSkipBtnOnclick());
        }

    }

    @Override
    public boolean onKeyUp(int p_KeyCode, KeyEvent p_Event)
    {

        if (p_KeyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        return super.onKeyUp(p_KeyCode, p_Event);
    }

    /**
     * With a Long.MAX_VALUE duration the timer never finishes on its own; only the cancel in
     * onUpdate stops it. Being a field initialiser, it exists before onCreate calls start.
     */
    CountDownTimer countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
        public void onTick(long millisUntilFinished) {
            onUpdate();
        }

        public void onFinish() {
        }
    };

}
