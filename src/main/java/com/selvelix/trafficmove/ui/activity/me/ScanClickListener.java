/*
 * Forwards taps on the scan control to LoveMyCardActivity.startScanZxing with the tapped view;
 * ButterKnife's DebouncingOnClickListener drops rapid repeats before doClick.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanClickListener extends DebouncingOnClickListener {
    final LoveMyCardActivity target;
    final LoveMyCardActivity_ViewBinding binding;

    ScanClickListener(LoveMyCardActivity_ViewBinding binding, LoveMyCardActivity loveMyCardActivity) {
        this.binding = binding;
        this.target = loveMyCardActivity;
    }

    public void doClick(View view) {
        this.target.startScanZxing(view);
    }
}
