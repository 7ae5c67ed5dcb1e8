/*
 * Any click on the view this listener is set on finishes the ObdActivity it was constructed with.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class ObdFinishListener implements View.OnClickListener {
    ObdFinishListener(ObdActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }

    final ObdActivity activity;
}
