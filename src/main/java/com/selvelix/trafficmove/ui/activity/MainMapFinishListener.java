package com.selvelix.trafficmove.ui.activity;

import android.view.View;

/**
 * Back button of the track screen. It finishes the activity.
 */
class MainMapFinishListener implements View.OnClickListener {
    final MainMapActivity activity;

    MainMapFinishListener(MainMapActivity mainMapActivity) {
        this.activity = mainMapActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
