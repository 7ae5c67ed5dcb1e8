/*
 * View-binding click handler that calls PhotographMainListActivity.selectStatusClick on each
 * debounced click. No view is passed, so that method cannot tell which bound view fired. The
 * stored binding is never read.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotographStatusClickListener extends DebouncingOnClickListener {
    final  PhotographMainListActivity_ViewBinding binding;
    final  PhotographMainListActivity activity;

    PhotographStatusClickListener(PhotographMainListActivity_ViewBinding photographMainListActivity_ViewBinding, PhotographMainListActivity photographMainListActivity) {
        this.binding = photographMainListActivity_ViewBinding;
        this.activity = photographMainListActivity;
    }

    @Override
    public void doClick(View view) {
        activity.selectStatusClick();
    }
}
