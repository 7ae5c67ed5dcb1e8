package com.selvelix.trafficmove.utils;

import android.content.DialogInterface;
import android.os.AsyncTask;

/**
 * Internal utility class to cancel the AsyncTask as soon as the dialog is canceled.
 */
class LoadingDialogCancelListener implements DialogInterface.OnCancelListener {
    final LoadingDialog owner;

    LoadingDialogCancelListener(LoadingDialog proj) {
        owner = proj;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        AsyncTask asyncTask = owner.asyncTask;
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }
}
