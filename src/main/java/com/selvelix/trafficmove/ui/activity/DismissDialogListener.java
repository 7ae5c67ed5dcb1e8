/*
 * Dismisses the single CustomDialog instance on click and acts only on that dialog: no request is
 * sent and no activity field changes.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

class DismissDialogListener implements View.OnClickListener {
    final BindCardCardActionListener owner;

    DismissDialogListener(BindCardCardActionListener bindCardCardActionListener) {
        this.owner = bindCardCardActionListener;
    }

    @Override
    public void onClick(View view) {
        CustomDialog.getInstance().dismiss();
    }
}
