/*
 * Any click on the view this listener is set on finishes the LowVoltageActivity it was constructed
 * with.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class LowVoltageFinishListener implements View.OnClickListener {
    LowVoltageFinishListener(LowVoltageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }

    final LowVoltageActivity activity;
}
