/*
 * Back handler for MileageDetailsActivity: a click only finishes the activity and returns to the
 * screen that opened it.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class MileageDetailsBackClickListener implements View.OnClickListener {
    final  MileageDetailsActivity activity;

    MileageDetailsBackClickListener(MileageDetailsActivity mileageDetailsActivity) {
        this.activity = mileageDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
