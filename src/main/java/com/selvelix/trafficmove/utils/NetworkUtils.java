/*
 * Reports whether the device is on Wi-Fi, on mobile data or in an unknown state by querying
 * ConnectivityManager, and the boolean checks are built on that result. getNetworkType returns two
 * strings. Index 0 is "2" for Wi-Fi, "1" for mobile or "Unknown". Index 1 is the mobile subtype
 * name or "Unknown".
 */
package com.selvelix.trafficmove.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    /**
     * 检查网络类型 参数 [ 0 : UNKNOWN , 1 : MOBILE, 2 : WIFI]
     */
    public static String[] getNetworkType(Context context) {
        // Both slots start as "Unknown", so a missing permission, a missing service or no
        // connection all give {"Unknown", "Unknown"}.
        String[] netType = {"Unknown", "Unknown"};
        if (context.getPackageManager().checkPermission(Manifest.permission.ACCESS_NETWORK_STATE,
                context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            netType[0] = "Unknown";
            return netType;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            netType[0] = "Unknown";
            return netType;
        }

        // Wi-Fi is checked first, so with both networks connected the result is {"2", "Unknown"}.
        NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
            netType[0] = "2";
            return netType;
        }

        netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
            netType[0] = "1";
            // For example, a connected LTE link gives {"1", "LTE"}.
            netType[1] = netInfo.getSubtypeName();
            return netType;
        }
        return netType;
    }

    //检测是否已连接手机网络
    public static boolean isMobileConnected(Context context) {
        return "1".equals(getNetworkType(context)[0]);
    }

    //检测是否已联网
    public static boolean isConnected(Context context) {
        // Calls getNetworkType up to twice, so a network change between the two calls can affect
        // the answer.
        return "1".equals(getNetworkType(context)[0]) || "2".equals(getNetworkType(context)[0]);
    }

    public static boolean isWifiConnected(Context context) {
        return "2".equals(getNetworkType(context)[0]);
    }


}
