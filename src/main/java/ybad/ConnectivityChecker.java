/*
 * Reports whether the device has a connected network, choosing the query style by Android version.
 * API 22 and lower check only the wifi and mobile network types, while newer versions scan every
 * network the connectivity manager returns.
 */
package ybad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class ConnectivityChecker {

    public static boolean isNetworkConnected(Context c){
        // LOLLIPOP_MR1 is API 22, so API 23 and up take the scan, which needs API 21.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1){
            return isConnectedLegacy(c);
        }else{
            return hasConnectedNetwork(c);
        }
    }

    private static boolean isConnectedLegacy(Context c){
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connection of any other type, such as ethernet, is not seen here and yields false.
        NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifiConnected = netInfo != null && netInfo.isConnected();
        netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Connected if either mobile data or wifi is connected.
        return (netInfo != null && netInfo.isConnected()) || isWifiConnected;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static boolean hasConnectedNetwork(Context c){
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = cm.getAllNetworks();
        NetworkInfo networkInfo;
        boolean res = false;
        // Stops at the first connected network; an empty array leaves res false.
        for (int i = 0; i < networks.length; i++) {
            networkInfo = cm.getNetworkInfo(networks[i]);
            if (networkInfo != null && networkInfo.isConnected()) {
                res = true;
                break;
            }
        }
        return res;
    }

}
