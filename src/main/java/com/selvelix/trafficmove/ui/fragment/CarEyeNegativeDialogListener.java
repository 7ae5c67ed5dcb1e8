/*
 * Cancel handler for the join-room failure dialog. It closes the dialog through CustomDialog's
 * shared instance and stops playback through the fragment's presenter.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

class CarEyeNegativeDialogListener implements View.OnClickListener {
    final CarEyeJoinRoomCallback callback;

    CarEyeNegativeDialogListener(CarEyeJoinRoomCallback carEyeJoinRoomCallback) {
        this.callback = carEyeJoinRoomCallback;
    }

    @Override
    public void onClick(View v) {
        CustomDialog.getInstance().dismiss();
        this.callback.fragment.presenter.stopPlayback();
    }
}
