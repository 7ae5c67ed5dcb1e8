/*
 * Forwards clicks on the bind-card confirm view to the activity's onBindcardOK; the debouncing
 * base class drops repeat clicks that arrive before the first one has been handled.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindCardOkClickListener extends DebouncingOnClickListener {
    final BindCardActivity_ViewBinding binding;
    final BindCardActivity activity;

    BindCardOkClickListener(BindCardActivity_ViewBinding bindCardActivity_ViewBinding, BindCardActivity bindCardActivity) {
        this.binding = bindCardActivity_ViewBinding;
        this.activity = bindCardActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBindcardOK(view);
    }
}
