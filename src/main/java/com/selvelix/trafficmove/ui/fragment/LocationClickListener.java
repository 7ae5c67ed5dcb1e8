/*
 * Debounced click listener that hands the clicked view straight to LocationFragment.setLocation,
 * so rapid repeat taps before the debounce resets cause only one call.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationClickListener extends DebouncingOnClickListener {
    final LocationFragment_ViewBinding binding;
    final LocationFragment locationFragment;

    LocationClickListener(final LocationFragment_ViewBinding binding, final LocationFragment fragment) {
        this.binding = binding;
        this.locationFragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.locationFragment.setLocation(view);
    }
}
