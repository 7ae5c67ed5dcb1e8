package com.selvelix.trafficmove;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

class DismissClickListener implements android.view.View.OnClickListener {

    DismissClickListener(PublishErrorCallback publisherrorcallback) {
        outer = publisherrorcallback;
    }

    /**
     * Despite the name, this rejoins the room with the current roomId after dismissing the dialog.
     */
    public void onClick(View view) {
        CustomDialog.getInstance().dismiss();
        CallActivity callactivity = outer.activity;
        callactivity.joinRoom(callactivity.roomId);
    }

    final PublishErrorCallback outer;
}
