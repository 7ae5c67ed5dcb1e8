/*
 * Passes clicks on the select-status control to the activity's selectStatusClick; the debouncing
 * base class keeps a double tap from firing it twice within one frame.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageSelectStatusClickListener extends DebouncingOnClickListener {
    final MessageActivity_ViewBinding binding;
    final MessageActivity activity;

    MessageSelectStatusClickListener(MessageActivity_ViewBinding messageActivity_ViewBinding, MessageActivity messageActivity) {
        this.binding = messageActivity_ViewBinding;
        this.activity = messageActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.selectStatusClick();
    }
}
