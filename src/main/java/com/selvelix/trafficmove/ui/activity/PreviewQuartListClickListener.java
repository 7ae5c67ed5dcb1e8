/*
 * Bridges one debounced button click from PreviewActivity's binding to the activity's shared click
 * handler.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to setBtnOnClick; DebouncingOnClickListener collapses rapid repeat clicks into
 * one call.
 */
class PreviewQuartListClickListener extends DebouncingOnClickListener {
    final PreviewActivity_ViewBinding binding;
    final PreviewActivity activity;

    PreviewQuartListClickListener(PreviewActivity_ViewBinding binding, PreviewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on so the activity can tell which button fired.
        activity.setBtnOnClick(view);
    }
}
