/*
 * View-binding click handler that forwards each debounced click to ForgetActivity.setForgetOkClick
 * with the clicked view, so the activity can tell which control fired. The stored binding is never
 * read by the click.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetOkBindingClickListener extends DebouncingOnClickListener {
    final  ForgetActivity_ViewBinding binding;
    final  ForgetActivity activity;

    ForgetOkBindingClickListener(
                    ForgetActivity_ViewBinding forgetActivity_ViewBinding, ForgetActivity forgetActivity) {
        this.binding = forgetActivity_ViewBinding;
        this.activity = forgetActivity;
    }

    @Override
    public void doClick(View view) {
        activity.setForgetOkClick(view);
    }
}
