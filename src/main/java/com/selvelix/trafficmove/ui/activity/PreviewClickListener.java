/*
 * Forwards debounced clicks on preview buttons to PreviewActivity.setBtnOnClick, passing the
 * clicked view. Rapid repeat clicks are filtered by ButterKnife's DebouncingOnClickListener.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewClickListener extends DebouncingOnClickListener {
    final PreviewActivity_ViewBinding binding;
    final PreviewActivity activity;

    PreviewClickListener(PreviewActivity_ViewBinding binding, PreviewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.setBtnOnClick(view);
    }
}
