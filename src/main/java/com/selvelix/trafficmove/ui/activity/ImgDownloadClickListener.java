package com.selvelix.trafficmove.ui.activity;

import android.view.View;

/**
 * Saves the shown image by starting a new DownloadImageTask with the activity's image path.
 */
class ImgDownloadClickListener implements View.OnClickListener {
    final  ImgActivity activity;

    ImgDownloadClickListener(ImgActivity imgActivity) {
        this.activity = imgActivity;
    }

    @Override
    public void onClick(View v) {
        activity.task2 = activity.new DownloadImageTask();
        activity.task2.execute(activity.imagePath);
    }
}
