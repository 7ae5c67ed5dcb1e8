/*
 * Sends clicks on the message delete control to the activity's deleteMessags; because it extends
 * the debouncing listener, a burst of taps within one frame triggers it once.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageDeleteClickListener extends DebouncingOnClickListener {
    final MessageActivity_ViewBinding binding;
    final MessageActivity activity;

    MessageDeleteClickListener(MessageActivity_ViewBinding messageActivity_ViewBinding, MessageActivity messageActivity) {
        this.binding = messageActivity_ViewBinding;
        this.activity = messageActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.deleteMessags();
    }
}
