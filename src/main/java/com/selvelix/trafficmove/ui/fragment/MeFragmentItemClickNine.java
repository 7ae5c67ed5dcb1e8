/*
 * Passes a debounced click on one Me screen item through to the fragment's setItemClick method,
 * along with the view.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentItemClickNine extends DebouncingOnClickListener {
    final MeFragment_ViewBinding binding;
    final MeFragment fragment;

    MeFragmentItemClickNine(MeFragment_ViewBinding meFragment_ViewBinding, MeFragment meFragment) {
        this.binding = meFragment_ViewBinding;
        this.fragment = meFragment;
    }

    /**
     * A second click arriving while a debounced click is still being handled never reaches this
     * method.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.setItemClick(view);
    }
}
