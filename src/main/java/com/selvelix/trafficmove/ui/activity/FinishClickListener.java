/*
 * Click listener that ends the given ObdFaultActivity by calling its finish on each click.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ObdFaultActivity activity;

    FinishClickListener(ObdFaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
