/*
 * View-binding click handler that calls PhotographMainListActivity.setDeleteBtn on each debounced
 * click. No view is passed, so setDeleteBtn cannot tell which bound view was clicked. The stored
 * binding is never read.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotographDeleteButtonClickListener extends DebouncingOnClickListener {
    final  PhotographMainListActivity_ViewBinding binding;
    final  PhotographMainListActivity activity;

    PhotographDeleteButtonClickListener(PhotographMainListActivity_ViewBinding photographMainListActivity_ViewBinding, PhotographMainListActivity photographMainListActivity) {
        this.binding = photographMainListActivity_ViewBinding;
        this.activity = photographMainListActivity;
    }

    @Override
    public void doClick(View view) {
        activity.setDeleteBtn();
    }
}
