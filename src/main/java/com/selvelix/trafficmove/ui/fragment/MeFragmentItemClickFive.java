/*
 * Routes a debounced click on a Me screen item into MeFragment.setItemClick, handing over the
 * clicked view.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentItemClickFive extends DebouncingOnClickListener {
    final MeFragment_ViewBinding binding;
    final MeFragment fragment;

    MeFragmentItemClickFive(MeFragment_ViewBinding meFragment_ViewBinding, MeFragment meFragment) {
        this.binding = meFragment_ViewBinding;
        this.fragment = meFragment;
    }

    /**
     * ButterKnife's base class runs this only when no other debounced click is currently being
     * handled.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.setItemClick(view);
    }
}
