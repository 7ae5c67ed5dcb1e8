/*
 * Passes debounced clicks on to MainMapActivity.setClick, so one activity method handles every
 * view wired with it; the view binding is kept alongside the activity reference.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMapViewClickListener extends DebouncingOnClickListener {
    final MainMapActivity_ViewBinding binding;
    final MainMapActivity activity;

    MainMapViewClickListener(MainMapActivity_ViewBinding mainMapActivity_ViewBinding, MainMapActivity mainMapActivity) {
        binding = mainMapActivity_ViewBinding;
        activity = mainMapActivity;
    }

    @Override
    public void doClick(View view) {
        activity.setClick(view);
    }
}
