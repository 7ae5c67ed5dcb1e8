/*
 * Routes every debounced click to Photograph010Activity.setClicks, which holds the per-view logic;
 * DebouncingOnClickListener suppresses rapid repeat clicks before they arrive.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Photograph010ClickListener extends DebouncingOnClickListener {
    final Photograph010Activity_ViewBinding binding;
    final Photograph010Activity activity;

    Photograph010ClickListener(Photograph010Activity_ViewBinding photograph010Activity_ViewBinding, Photograph010Activity photograph010Activity) {
        binding = photograph010Activity_ViewBinding;
        activity = photograph010Activity;
    }

    @Override
    public void doClick(View view) {
        activity.setClicks(view);
    }
}
