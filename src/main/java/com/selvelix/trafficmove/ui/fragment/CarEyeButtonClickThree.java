/*
 * Passes a debounced car-eye button click to CarEyeFragment.onClickBtn together with the view that
 * received the tap.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarEyeButtonClickThree extends DebouncingOnClickListener {
    final CarEyeFragment_ViewBinding binding;
    final CarEyeFragment fragment;

    CarEyeButtonClickThree(CarEyeFragment_ViewBinding carEyeFragment_ViewBinding, CarEyeFragment carEyeFragment) {
        this.binding = carEyeFragment_ViewBinding;
        this.fragment = carEyeFragment;
    }

    /**
     * ButterKnife's debouncing base skips any click that arrives while another debounced click is
     * still being handled.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClickBtn(view);
    }
}
