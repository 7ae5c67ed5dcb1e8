/*
 * Routes clicks on this bound view to the same setItemClick method, passing the view so that
 * method receives which one was pressed; repeated quick taps are debounced.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarnMessageViewClickListener extends DebouncingOnClickListener {
    final WarnMessageActivity_ViewBinding binding;
    final WarnMessageActivity activity;

    WarnMessageViewClickListener(WarnMessageActivity_ViewBinding warnMessageActivity_ViewBinding, WarnMessageActivity warnMessageActivity) {
        this.binding = warnMessageActivity_ViewBinding;
        this.activity = warnMessageActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.setItemClick(view);
    }
}
