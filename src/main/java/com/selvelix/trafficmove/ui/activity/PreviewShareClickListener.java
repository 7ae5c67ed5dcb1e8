/*
 * View-binding click handler that forwards each debounced click to PreviewActivity.setBtnOnClick.
 * Share, save and submit all call that method, so the passed view is the only thing telling the
 * activity which button fired.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewShareClickListener extends DebouncingOnClickListener {
    final  PreviewActivity_ViewBinding binding;
    final  PreviewActivity activity;

    PreviewShareClickListener(PreviewActivity_ViewBinding previewActivity_ViewBinding, PreviewActivity previewActivity) {
        this.binding = previewActivity_ViewBinding;
        this.activity = previewActivity;
    }

    @Override
    public void doClick(View view) {
        activity.setBtnOnClick(view);
    }
}
