/*
 * Forwards a debounced tap on one car-eye button to the fragment's shared onClickBtn handler,
 * passing along the view that was tapped.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarEyeButtonClickFive extends DebouncingOnClickListener {
    final CarEyeFragment_ViewBinding binding;
    final CarEyeFragment fragment;

    CarEyeButtonClickFive(CarEyeFragment_ViewBinding carEyeFragment_ViewBinding, CarEyeFragment carEyeFragment) {
        this.binding = carEyeFragment_ViewBinding;
        this.fragment = carEyeFragment;
    }

    /**
     * ButterKnife's debouncing base calls this only when no other debounced click is still being
     * handled.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClickBtn(view);
    }
}
