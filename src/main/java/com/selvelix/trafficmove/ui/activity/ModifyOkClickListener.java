/*
 * View-binding click handler that forwards each debounced click to ModifyActivity.setModifyOk with
 * the clicked view. The stored binding is never read by the click.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyOkClickListener extends DebouncingOnClickListener {
    final  ModifyActivity_ViewBinding binding;
    final  ModifyActivity activity;

    ModifyOkClickListener(ModifyActivity_ViewBinding modifyActivity_ViewBinding, ModifyActivity modifyActivity) {
        this.binding = modifyActivity_ViewBinding;
        this.activity = modifyActivity;
    }

    @Override
    public void doClick(View view) {
        activity.setModifyOk(view);
    }
}
