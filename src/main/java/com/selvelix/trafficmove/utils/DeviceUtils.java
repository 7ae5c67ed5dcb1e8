/*
 * Reads two device facts: the secure ANDROID_ID and this app's own manifest versionName.
 */
package com.selvelix.trafficmove.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The app's versionName from the manifest, "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Looks up the app's own package with flags 0, so only basic package info is fetched.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
