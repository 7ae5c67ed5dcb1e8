/*
 * Back handler for FeedbackActivity: a click only finishes the activity and returns to the
 * previous screen.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class FeedbackBackClickListener implements View.OnClickListener {
    final  FeedbackActivity activity;

    FeedbackBackClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
