/*
 * Keeps at most one ProgressDialog, in a static field. showLoading dismisses any current dialog
 * before creating the next one, and dismissLoading closes the dialog and forgets it.
 */
package com.selvelix.trafficmove.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The one "please wait" dialog of a screen; cancelling it (back key) calls the CancelCallback.
 */
public class WaitingDialog {

    private static ProgressDialog dialog;

    public interface CancelCallback {
        void onCancelled();
    }

    public static void showLoading(Context context, String message, final CancelCallback callback) {
        dismissLoading();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Runs only when the user cancels the dialog, not when dismissLoading closes it;
                // the callback is called without a null check.
                callback.onCancelled();
            }
        });
        dialog.show();
    }

    public static void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
