/*
 * Launcher screen that reports the app start to the SDK bridge and hands off to an init activity
 * on a normal launch, then routes the result it gets back: finish on denial, the plot screen on a
 * first run, or the Unity game screen otherwise.
 */
package com.elberex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yb.adsdk.polybridge.SDKBridge;
import com.yb.adsdk.polysdk.InitManager;

public class MainActivity extends Activity {

    /**
     * Result codes expected back in onActivityResult; only PERMISSIONS_DENIED is compared by
     * value, so any other code counts as a grant.
     */
    public final static int PERMISSIONS_GRANTED = 0;
    public final static int PERMISSIONS_DENIED = 1;

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data) {
        // Only PERMISSIONS_DENIED ends here; any other result goes to the plot screen on first launch,
        // otherwise to Unity.
        if(resultCode== PERMISSIONS_DENIED){
            finish();
        }else {
            if(InitManager.isFirstBlood()){
                Intent intent=new Intent(this, PlotActivity.class);
                startActivity(intent);
            } else {
                Intent intent=new Intent(this, UnityPlayerActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKBridge.pushAgent_onAppStart(this);

        // If the launch merely brought an existing task to the front, this extra launcher instance
        // closes instead of running init a second time.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0) {
            Utils.startInitActivity(this, "");
        } else {
            finish();
        }
    }
}
