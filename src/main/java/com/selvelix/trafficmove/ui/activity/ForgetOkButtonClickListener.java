/*
 * View-binding click handler that passes each debounced click to ForgetActivity.setForgetOkClick
 * with the clicked view, which lets the activity tell controls apart. The stored binding is never
 * read here.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetOkButtonClickListener extends DebouncingOnClickListener {
    final  ForgetActivity_ViewBinding binding;
    final  ForgetActivity activity;

    ForgetOkButtonClickListener(
                    ForgetActivity_ViewBinding forgetActivity_ViewBinding, ForgetActivity forgetActivity) {
        this.binding = forgetActivity_ViewBinding;
        this.activity = forgetActivity;
    }

    @Override
    public void doClick(View view) {
        activity.setForgetOkClick(view);
    }
}
