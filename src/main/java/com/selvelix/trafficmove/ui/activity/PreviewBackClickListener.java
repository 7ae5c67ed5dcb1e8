/*
 * Back handler for PreviewActivity: a click only finishes the activity and returns to the screen
 * that opened it.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class PreviewBackClickListener implements View.OnClickListener {
    final  PreviewActivity activity;

    PreviewBackClickListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
