/*
 * Closes the activity's progress dialog when any button of the dialog it is attached to is
 * pressed; which button was pressed is ignored.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.DialogInterface;

class PhotographDialogDismissListener implements DialogInterface.OnClickListener {
    final PhotographActivity activity;

    PhotographDialogDismissListener(PhotographActivity photographActivity) {
        this.activity = photographActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.progressDialog.dismiss();
    }
}
