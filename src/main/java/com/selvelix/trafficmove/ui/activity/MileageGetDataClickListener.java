/*
 * View-binding click handler that forwards each debounced click to MileageActivity.getData with
 * the clicked view. The stored binding is never read by the click itself.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MileageGetDataClickListener extends DebouncingOnClickListener {
    final  MileageActivity_ViewBinding binding;
    final  MileageActivity activity;

    MileageGetDataClickListener(MileageActivity_ViewBinding mileageActivity_ViewBinding, MileageActivity mileageActivity) {
        this.binding = mileageActivity_ViewBinding;
        this.activity = mileageActivity;
    }

    @Override
    public void doClick(View view) {
        activity.getData(view);
    }
}
