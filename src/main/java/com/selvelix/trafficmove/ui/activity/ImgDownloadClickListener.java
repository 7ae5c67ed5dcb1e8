package com.selvelix.trafficmove.ui.activity;

import android.view.View;

/**
 * Saves the shown image by starting a new SaveImageTask with the activity's image path.
 */
class ImgDownloadClickListener implements View.OnClickListener {
    final  ImgActivity activity;

    ImgDownloadClickListener(ImgActivity imgActivity) {
        this.activity = imgActivity;
    }

    @Override
    public void onClick(View v) {
        activity.saveTask = activity.new SaveImageTask();
        activity.saveTask.execute(activity.imagePath);
    }
}
