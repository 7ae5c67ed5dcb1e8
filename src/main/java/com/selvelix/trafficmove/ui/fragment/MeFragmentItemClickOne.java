/*
 * Forwards a debounced tap on a Me screen item to MeFragment.setItemClick, together with the
 * tapped view.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentItemClickOne extends DebouncingOnClickListener {
    final MeFragment_ViewBinding binding;
    final MeFragment fragment;

    MeFragmentItemClickOne(MeFragment_ViewBinding meFragment_ViewBinding, MeFragment meFragment) {
        this.binding = meFragment_ViewBinding;
        this.fragment = meFragment;
    }

    /**
     * ButterKnife's debouncing base only calls this when no other debounced click is still being
     * processed.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.setItemClick(view);
    }
}
