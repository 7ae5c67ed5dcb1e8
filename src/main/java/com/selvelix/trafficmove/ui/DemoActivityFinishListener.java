/*
 * Click listener that finishes the demo activity it holds, whatever view was clicked.
 */
package com.selvelix.trafficmove.ui;

import android.view.View;

class DemoActivityFinishListener implements View.OnClickListener {

    final DemoActivity activity;

    DemoActivityFinishListener(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
