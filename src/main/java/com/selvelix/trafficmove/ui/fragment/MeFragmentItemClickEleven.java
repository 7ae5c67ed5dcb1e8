/*
 * Passes a debounced tap on a Me screen item to the fragment's common setItemClick method,
 * together with the view that was tapped.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentItemClickEleven extends DebouncingOnClickListener {
    final MeFragment_ViewBinding binding;
    final MeFragment fragment;

    MeFragmentItemClickEleven(MeFragment_ViewBinding meFragment_ViewBinding, MeFragment meFragment) {
        this.binding = meFragment_ViewBinding;
        this.fragment = meFragment;
    }

    /**
     * The debouncing base drops clicks that arrive while another debounced click is still being
     * processed.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.setItemClick(view);
    }
}
