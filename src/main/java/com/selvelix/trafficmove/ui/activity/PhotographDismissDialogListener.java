/*
 * Cancel handler for PhotographMainListActivity's dialogs. It only dismisses the shared
 * CustomDialog instance and keeps the activity reference without using it.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

class PhotographDismissDialogListener implements View.OnClickListener {
    final  PhotographMainListActivity activity;

    PhotographDismissDialogListener(PhotographMainListActivity photographMainListActivity) {
        this.activity = photographMainListActivity;
    }

    @Override
    public void onClick(View v) {
        CustomDialog.getInstance().dismiss();
    }
}
