/*
 * Dismisses whatever dialog CustomDialog.getInstance() currently holds, whichever view was
 * clicked.
 */
package com.selvelix.trafficmove.ui;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

class MainDialogDismissListener implements View.OnClickListener {
    final MainActivity activity;

    MainDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CustomDialog.getInstance().dismiss();
    }
}
