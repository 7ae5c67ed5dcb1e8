/*
 * Back handler for ImgActivity: a click only finishes the activity, closing the image view.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class ImgBackClickListener implements View.OnClickListener {
    final  ImgActivity activity;

    ImgBackClickListener(ImgActivity imgActivity) {
        this.activity = imgActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
