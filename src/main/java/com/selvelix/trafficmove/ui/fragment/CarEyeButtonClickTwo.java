/*
 * Sends a debounced tap on a car-eye button to the fragment's common onClickBtn method, together
 * with the tapped view.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarEyeButtonClickTwo extends DebouncingOnClickListener {
    final CarEyeFragment_ViewBinding binding;
    final CarEyeFragment fragment;

    CarEyeButtonClickTwo(CarEyeFragment_ViewBinding carEyeFragment_ViewBinding, CarEyeFragment carEyeFragment) {
        this.binding = carEyeFragment_ViewBinding;
        this.fragment = carEyeFragment;
    }

    /**
     * The debouncing base only gets here while no other debounced click is still being processed.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClickBtn(view);
    }
}
