/*
 * Closes the mileage screen when the attached view is clicked, with no checks before finishing.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class MileageFinishListener implements View.OnClickListener {
    final MileageActivity activity;

    MileageFinishListener(MileageActivity mileageActivity) {
        this.activity = mileageActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
