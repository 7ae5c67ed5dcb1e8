/*
 * Dialog button handler that dismisses Photograph010Activity's progressDialog; it has no null
 * check, so that field must be set before this listener can fire.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.DialogInterface;

class PhotoDialogCancelListener implements DialogInterface.OnClickListener {
    final Photograph010Activity activity;

    PhotoDialogCancelListener(Photograph010Activity photograph010Activity) {
        activity = photograph010Activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.progressDialog.dismiss();
    }
}
