/*
 * Close handler for PhotographMainListActivity: a click only finishes the activity and returns to
 * the previous screen.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class PhotographMainListCloseListener implements View.OnClickListener {
    final  PhotographMainListActivity activity;

    PhotographMainListCloseListener(PhotographMainListActivity photographMainListActivity) {
        this.activity = photographMainListActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
