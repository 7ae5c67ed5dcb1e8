/*
 * Opens MileageDetailsActivity for a tapped trip in MileageActivity. The row's start and end times
 * are formatted by DateUtils.formatDateTimeSeconds and passed in a Bundle as the "startTime" and
 * "endTime" strings.
 */
package com.selvelix.trafficmove.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.selvelix.trafficmove.bean.MileageBean;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.DateUtils;

class MileageItemClickListener implements com.github.jdsjlzx.interfaces.OnItemClickListener {
    final  MileageActivity activity;

    MileageItemClickListener(MileageActivity mileageActivity) {
        this.activity = mileageActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Appending "" turns the raw time value into its text form before formatting. position
        // indexes the adapter's data list directly.
        String startTime = DateUtils.formatDateTimeSeconds(activity.adapter.getData().get(position).getStartTime()+"");
        String endTime = DateUtils.formatDateTimeSeconds(activity.adapter.getData().get(position).getEndTime()+"");
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        ActivityUtils.startActivity(activity, MileageDetailsActivity.class, bundle);
    }
}
