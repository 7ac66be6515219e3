/*
 * Checks ConnectivityChecker.isNetworkConnected against Robolectric's connectivity shadow on both
 * of its paths. On the current SDK any connected network of any type counts. With SDK_INT forced
 * to 22, the Wi-Fi and mobile entries are looked at, and either one is enough.
 */
package ybad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityCheckerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowConnectivityManager cm =
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

    /**
     * Builds a NetworkInfo whose detailed and plain states agree; subtype 0 and available true are
     * fixed.
     */
    private static NetworkInfo info(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void anyConnectedNetworkCounts() {
        // No networks at all gives false.
        cm.clearAllNetworks();
        assertFalse(ConnectivityChecker.isNetworkConnected(context));
        cm.addNetwork(ShadowNetwork.newInstance(1), info(ConnectivityManager.TYPE_MOBILE, false));
        assertFalse(ConnectivityChecker.isNetworkConnected(context));
        // An Ethernet network counts, so this path is not limited to Wi-Fi or mobile.
        cm.addNetwork(ShadowNetwork.newInstance(2), info(ConnectivityManager.TYPE_ETHERNET, true));
        assertTrue(ConnectivityChecker.isNetworkConnected(context));
    }

    @Test
    public void api22ChecksWifiOrMobile() {
        // SDK_INT is saved, then forced to LOLLIPOP_MR1 through reflection to reach the older
        // check.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, false));
            cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, false));
            assertFalse(ConnectivityChecker.isNetworkConnected(context));
            cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, true));
            assertTrue(ConnectivityChecker.isNetworkConnected(context));
            // A missing Wi-Fi entry must not stop the mobile check.
            cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
            cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, true));
            assertTrue(ConnectivityChecker.isNetworkConnected(context));
        } finally {
            // Restored in finally so a failed assert does not leave every later test on API 22.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
