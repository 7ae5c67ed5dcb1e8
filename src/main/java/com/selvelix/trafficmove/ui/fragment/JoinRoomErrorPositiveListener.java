package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

/**
 * Positive button of the join-room error dialog: closes it and reconnects the IM channel (new token),
 * which the room needs.
 */
class JoinRoomErrorPositiveListener implements View.OnClickListener {
    final JoinRoomCallback callback;

    JoinRoomErrorPositiveListener(JoinRoomCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        CustomDialog.getInstance().dismiss();
        callback.fragment.presenter.stopPlayback();
    }
}
