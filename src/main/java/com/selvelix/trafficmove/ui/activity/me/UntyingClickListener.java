/*
 * Forwards taps on the untie control to LoveMyCardActivity.onUntyingClick; ButterKnife's
 * DebouncingOnClickListener filters rapid repeat taps before doClick is reached.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UntyingClickListener extends DebouncingOnClickListener {
    final LoveMyCardActivity target;
    final LoveMyCardActivity_ViewBinding binding;

    UntyingClickListener(LoveMyCardActivity_ViewBinding binding, LoveMyCardActivity loveMyCardActivity) {
        this.binding = binding;
        this.target = loveMyCardActivity;
    }

    public void doClick(View view) {
        this.target.onUntyingClick(view);
    }
}
