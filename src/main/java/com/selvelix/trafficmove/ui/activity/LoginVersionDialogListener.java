/*
 * Dialog button handler for LoginActivity that ignores which button was pressed. On Android 8.0
 * (API 26) and later it calls openUnknownSourcesSettings; on older versions the click has no
 * effect.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.DialogInterface;
import android.os.Build;

class LoginVersionDialogListener implements DialogInterface.OnClickListener {
    final  LoginActivity activity;

    LoginVersionDialogListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //开启应用安装权限页面
            activity.openUnknownSourcesSettings();
        }
    }
}
