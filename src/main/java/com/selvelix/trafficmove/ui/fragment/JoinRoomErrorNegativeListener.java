package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

/**
 * Negative button of the join-room error dialog: closes it and reconnects the IM channel (new token),
 * which the room needs.
 */
class JoinRoomErrorNegativeListener implements View.OnClickListener {
    final JoinRoomCallback callback;

    JoinRoomErrorNegativeListener(JoinRoomCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        CustomDialog.getInstance().dismiss();
        callback.fragment.presenter.stopPlayback();
    }
}
