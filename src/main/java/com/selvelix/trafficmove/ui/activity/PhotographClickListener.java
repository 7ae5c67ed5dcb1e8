/*
 * Passes the clicked view itself to the activity's setClicks, so that method receives the exact
 * view the user touched.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotographClickListener extends DebouncingOnClickListener {
    final PhotographActivity_ViewBinding binding;
    final PhotographActivity activity;

    PhotographClickListener(PhotographActivity_ViewBinding photographActivity_ViewBinding, PhotographActivity photographActivity) {
        this.binding = photographActivity_ViewBinding;
        this.activity = photographActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.setClicks(view);
    }
}
