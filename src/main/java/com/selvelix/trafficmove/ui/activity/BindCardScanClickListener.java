/*
 * Routes clicks on the scan control to the activity's startScanZxing, passing the clicked view
 * along; the debouncing base class swallows repeated taps delivered before the main thread next
 * runs its queue.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindCardScanClickListener extends DebouncingOnClickListener {
    final BindCardActivity_ViewBinding binding;
    final BindCardActivity activity;

    BindCardScanClickListener(BindCardActivity_ViewBinding bindCardActivity_ViewBinding, BindCardActivity bindCardActivity) {
        this.binding = bindCardActivity_ViewBinding;
        this.activity = bindCardActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.startScanZxing(view);
    }
}
