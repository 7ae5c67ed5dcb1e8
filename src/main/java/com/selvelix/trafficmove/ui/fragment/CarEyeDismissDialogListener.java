/*
 * Dialog button listener that closes the fragment's progress dialog, whichever button index was
 * pressed.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.content.DialogInterface;

class CarEyeDismissDialogListener implements DialogInterface.OnClickListener {
    final CarEyeFragment fragment;

    CarEyeDismissDialogListener(CarEyeFragment carEyeFragment) {
        this.fragment = carEyeFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.progressDialog.dismiss();
    }
}
