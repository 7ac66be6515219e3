// Stand-in for the ad SDK's init screen: it asks for its permission, runs the SDK's init calls
// once it is granted, and answers 0 (granted) or 1 (refused).
package com.yb.adsdk.polysdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.yb.adsdk.listener.InitListener;

public class InitActivity extends Activity {
    public static final String EXTRA_PARAM = "param";
    private static final String PERMISSION = Manifest.permission.READ_PHONE_STATE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            onGranted();
        } else {
            requestPermissions(new String[]{PERMISSION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onGranted();
        } else {
            setResult(1);
            finish();
        }
    }

    private void onGranted() {
        InitListener listener = InitManager.initListener;
        if (listener != null) {
            listener.OnInitAnalytics();
            listener.OnInitEnd();
        }
        setResult(0);
        finish();
    }
}
