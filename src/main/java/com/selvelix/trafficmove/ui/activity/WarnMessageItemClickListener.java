/*
 * Sends the clicked view to the activity's setItemClick; the debouncing base class filters rapid
 * repeat taps so each press reaches that method once.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarnMessageItemClickListener extends DebouncingOnClickListener {
    final WarnMessageActivity_ViewBinding binding;
    final WarnMessageActivity activity;

    WarnMessageItemClickListener(WarnMessageActivity_ViewBinding warnMessageActivity_ViewBinding, WarnMessageActivity warnMessageActivity) {
        this.binding = warnMessageActivity_ViewBinding;
        this.activity = warnMessageActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.setItemClick(view);
    }
}
