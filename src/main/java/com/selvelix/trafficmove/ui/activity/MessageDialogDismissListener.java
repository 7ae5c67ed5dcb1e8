/*
 * Closes the shared CustomDialog when clicked, without touching the message list, the adapter's
 * selection or any request.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

class MessageDialogDismissListener implements View.OnClickListener {
    final MessageActivity activity;

    MessageDialogDismissListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onClick(View view) {
        CustomDialog.getInstance().dismiss();
    }
}
