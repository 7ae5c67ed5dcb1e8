/*
 * Click handler that dismisses the dialog returned by CustomDialog.getInstance(); RoomDataCallback
 * installs it as the OK button of its room-data error dialog.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

class DialogDismissClickListener implements android.view.View.OnClickListener {
    final RoomDataCallback owner;

    DialogDismissClickListener(RoomDataCallback roomDataCallback) {
        owner = roomDataCallback;
    }

    @Override
    public void onClick(View view) {
        CustomDialog.getInstance().dismiss();
    }
}
