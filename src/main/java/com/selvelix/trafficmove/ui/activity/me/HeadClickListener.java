/*
 * Passes clicks on a MeDetailsActivity view to its setHeadClick method; ButterKnife's
 * DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeadClickListener extends DebouncingOnClickListener {
    final MeDetailsActivity target;
    final MeDetailsActivity_ViewBinding binding;

    HeadClickListener(MeDetailsActivity_ViewBinding binding, MeDetailsActivity meDetailsActivity) {
        this.binding = binding;
        this.target = meDetailsActivity;
    }

    public void doClick(View view) {
        this.target.setHeadClick(view);
    }
}
