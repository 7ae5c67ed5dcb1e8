/*
 * Forwards a debounced tap on a car-eye button to CarEyeFragment.onClickBtn, which receives the
 * tapped view so it can act on it.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarEyeButtonClickFour extends DebouncingOnClickListener {
    final CarEyeFragment_ViewBinding binding;
    final CarEyeFragment fragment;

    CarEyeButtonClickFour(CarEyeFragment_ViewBinding carEyeFragment_ViewBinding, CarEyeFragment carEyeFragment) {
        this.binding = carEyeFragment_ViewBinding;
        this.fragment = carEyeFragment;
    }

    /**
     * The ButterKnife base drops a click that lands while another debounced click is still being
     * processed.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClickBtn(view);
    }
}
