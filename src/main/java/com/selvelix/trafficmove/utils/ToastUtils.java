/*
 * Shows a message as a short-duration Toast straight away; show and showShort just forward to
 * showToast, so all three behave the same.
 */
package com.selvelix.trafficmove.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void showShort(Context context, String message) {
        showToast(context, message);
    }
}
