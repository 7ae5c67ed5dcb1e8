/*
 * OK handler for the join-room failure dialog. It does the same as the cancel handler: it
 * dismisses the shared CustomDialog instance and stops playback through the fragment's presenter.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

class CarEyePositiveDialogListener implements View.OnClickListener {
    final CarEyeJoinRoomCallback callback;

    CarEyePositiveDialogListener(CarEyeJoinRoomCallback carEyeJoinRoomCallback) {
        this.callback = carEyeJoinRoomCallback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CustomDialog.getInstance().dismiss();
        this.callback.fragment.presenter.stopPlayback();

    }
}
