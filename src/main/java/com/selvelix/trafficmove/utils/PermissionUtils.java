/*
 * Groups Android runtime permissions into named sets, each with has and request helpers that call
 * two generic methods. The generic methods ask the platform only on API 23 and above; below that
 * every check passes and requests do nothing, in line with install-time grants. ALL_PERMISSIONS is
 * trimmed once when the class loads, so background location is included only on API 29 and later.
 */
package com.selvelix.trafficmove.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Arrays;

public class PermissionUtils {
    /**
     * In decimal these are 505 and 506, the values to match in onRequestPermissionsResult.
     */
    public static int REQUEST_CODE_PRIMARY = 0x1f9;
    public static int REQUEST_CODE_SECONDARY = 0x1fa;

    public static String[] PHONE_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};
    public static String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.VIBRATE};
    public static String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String[] CAMERA_AND_STORAGE_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.VIBRATE, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
    /**
     * Kept separate so that it can sit last in ALL_PERMISSIONS and be dropped on older platforms.
     */
    private static String BACKGROUND_LOCATION_PERMISSION = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
    /**
     * Thirteen entries with background location last; 12 remain below API 29.
     */
    public static String[] ALL_PERMISSIONS = new String[]{
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            BACKGROUND_LOCATION_PERMISSION
    };

    static {
        // Background location exists only from API 29; it is the last entry above.
        if (Build.VERSION.SDK_INT < 29) {
            // copyOf with length minus one drops the final element, so any entry added after
            // background location would be removed in its place.
            ALL_PERMISSIONS = Arrays.copyOf(ALL_PERMISSIONS, ALL_PERMISSIONS.length - 1);
        }
    }

    /**
     * Each has and request wrapper below passes its fixed set to the generic method.
     */
    public static final boolean hasCameraAndStoragePermissions(Activity activity) {
        return hasPermissions(activity, CAMERA_AND_STORAGE_PERMISSIONS);
    }

    public static final boolean hasCameraPermissions(Activity activity) {
        return hasPermissions(activity, CAMERA_PERMISSIONS);
    }

    public static final boolean hasStoragePermissions(Activity activity) {
        return hasPermissions(activity, STORAGE_PERMISSIONS);
    }

    public static final boolean hasLocationPermissions(Activity activity) {
        return hasPermissions(activity, LOCATION_PERMISSIONS);
    }

    public static final boolean hasPhonePermissions(Activity activity) {
        return hasPermissions(activity, PHONE_PERMISSIONS);
    }

    /**
     * Checks the trimmed list, so below API 29 background location is not required.
     */
    public static final boolean hasAllPermissions(Activity activity) {
        return hasPermissions(activity, ALL_PERMISSIONS);
    }

    public static final void requestCameraAndStoragePermissions(Activity activity, int requestCode) {
        requestPermissions(activity, CAMERA_AND_STORAGE_PERMISSIONS, requestCode);
    }

    public static final void requestCameraPermissions(Activity activity, int requestCode) {
        requestPermissions(activity, CAMERA_PERMISSIONS, requestCode);
    }

    public static final void requestStoragePermissions(Activity activity, int requestCode) {
        requestPermissions(activity, STORAGE_PERMISSIONS, requestCode);
    }

    public static final void requestLocationPermissions(Activity activity, int requestCode) {
        requestPermissions(activity, LOCATION_PERMISSIONS, requestCode);
    }

    /**
     * Below API 23 nothing is requested and onRequestPermissionsResult is not triggered, so
     * callers must not wait for it there.
     */
    public static final void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Stops at the first permission not granted. An empty array, or an API level below 23, gives
     * true.
     */
    public static final boolean hasPermissions(Activity activity, String[] permissions) {
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
