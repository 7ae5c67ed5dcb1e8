/*
 * Forwards each click on its view to NavigationActivity.setLocationClick with the clicked view;
 * rapid repeat clicks are debounced by the Butter Knife base class.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NavigationLocationClickListener extends DebouncingOnClickListener {
    NavigationLocationClickListener(NavigationActivity_ViewBinding binding,
                                    NavigationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.setLocationClick(view);
    }

    private final NavigationActivity_ViewBinding binding;

    private final NavigationActivity activity;
}
