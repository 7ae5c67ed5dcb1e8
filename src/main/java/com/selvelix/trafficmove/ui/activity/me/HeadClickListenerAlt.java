/*
 * Does the same forwarding as HeadClickListener: each click that passes ButterKnife's debounce
 * reaches MeDetailsActivity.setHeadClick with the clicked view as its argument.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeadClickListenerAlt extends DebouncingOnClickListener {
    final MeDetailsActivity target;
    final MeDetailsActivity_ViewBinding binding;

    HeadClickListenerAlt(MeDetailsActivity_ViewBinding binding, MeDetailsActivity meDetailsActivity) {
        this.binding = binding;
        this.target = meDetailsActivity;
    }

    public void doClick(View view) {
        this.target.setHeadClick(view);
    }
}
