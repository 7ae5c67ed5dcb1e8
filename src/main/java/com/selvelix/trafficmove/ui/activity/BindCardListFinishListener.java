/*
 * Closes the card list screen when the attached view is clicked, returning to the screen below it
 * in the back stack.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class BindCardListFinishListener implements View.OnClickListener {
    final BindCardListActivity activity;

    BindCardListFinishListener(BindCardListActivity bindCardListActivity) {
        this.activity = bindCardListActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
