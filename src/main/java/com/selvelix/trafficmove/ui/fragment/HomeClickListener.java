/*
 * Forwards a debounced click to HomeFragment.onClickBtn and passes the clicked view through
 * unchanged, so one listener instance can serve several views.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeClickListener extends DebouncingOnClickListener {
    final HomeFragment_ViewBinding binding;
    final HomeFragment homeFragment;

    HomeClickListener(final HomeFragment_ViewBinding binding, final HomeFragment fragment) {
        this.binding = binding;
        this.homeFragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.homeFragment.onClickBtn(view);
    }
}
