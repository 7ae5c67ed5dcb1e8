/*
 * Click handler owned by a PublishErrorCallback. It dismisses the current CustomDialog instance
 * and then calls joinRoom with the activity's roomId, read at click time.
 */
package com.selvelix.trafficmove;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

class PublishErrorRetryClickListener implements android.view.View.OnClickListener {

    PublishErrorRetryClickListener(PublishErrorCallback publisherrorcallback) {
        outer = publisherrorcallback;
    }

    public void onClick(View view) {
        CustomDialog.getInstance().dismiss();
        CallActivity callactivity = outer.activity;
        callactivity.joinRoom(callactivity.roomId);
    }

    final PublishErrorCallback outer;
}
