/*
 * Routes a debounced tap on a Me screen item into the fragment's common setItemClick method,
 * handing over the tapped view.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentItemClickThree extends DebouncingOnClickListener {
    final MeFragment_ViewBinding binding;
    final MeFragment fragment;

    MeFragmentItemClickThree(MeFragment_ViewBinding meFragment_ViewBinding, MeFragment meFragment) {
        this.binding = meFragment_ViewBinding;
        this.fragment = meFragment;
    }

    /**
     * The debouncing base ignores clicks that arrive while another debounced click is still being
     * processed.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.setItemClick(view);
    }
}
