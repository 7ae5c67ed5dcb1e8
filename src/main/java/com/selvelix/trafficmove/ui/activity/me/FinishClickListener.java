/*
 * Closes MeDetailsActivity when the attached view is clicked, by calling finish on it directly.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MeDetailsActivity activity;

    FinishClickListener(MeDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
