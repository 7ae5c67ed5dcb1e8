/*
 * Routes a debounced click on a car-eye button into the fragment's single onClickBtn handler,
 * handing over the tapped view.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarEyeButtonClickOne extends DebouncingOnClickListener {
    final CarEyeFragment_ViewBinding binding;
    final CarEyeFragment fragment;

    CarEyeButtonClickOne(CarEyeFragment_ViewBinding carEyeFragment_ViewBinding, CarEyeFragment carEyeFragment) {
        this.binding = carEyeFragment_ViewBinding;
        this.fragment = carEyeFragment;
    }

    /**
     * The debouncing base lets this run only for a click that arrives while no other debounced
     * click is in progress.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClickBtn(view);
    }
}
