/*
 * Closes the LoveMyCardActivity it holds when the attached view is clicked; initViews uses it for
 * the title bar's back button.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final LoveMyCardActivity activity;

    FinishOnClickListener(LoveMyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
