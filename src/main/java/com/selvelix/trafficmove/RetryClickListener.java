/*
 * OK-button handler for the dialog that PublishCallback shows: it dismisses the CustomDialog
 * instance and calls joinRoom with the activity's roomId, read at click time.
 */
package com.selvelix.trafficmove;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

class RetryClickListener implements android.view.View.OnClickListener {

    RetryClickListener(PublishCallback publishcallback) {
        outer = publishcallback;
    }

    public void onClick(View view) {
        CustomDialog.getInstance().dismiss();
        CallActivity callactivity = outer.activity;
        callactivity.joinRoom(callactivity.roomId);
    }

    final PublishCallback outer;
}
