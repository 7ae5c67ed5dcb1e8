package com.selvelix.trafficmove.ui.activity;

import com.selvelix.trafficmove.R;

/**
 * Runs on the UI thread to show the distance left to the end of the corrected track in the info
 * window, in whole metres.
 */
class MainMapDistanceTask implements Runnable {
    final MapMoveListener holder;
    final double distance;

    MainMapDistanceTask(MapMoveListener holder, double distance) {
        this.holder = holder;
        this.distance = distance;
    }

    @Override
    public void run() {
        if (holder.activity.mInfoWindow != null && holder.activity.mInfoTitle != null)
            holder.activity.mInfoTitle.setText(holder.activity.getString(R.string.mainmap_from_the_end) + (int) distance + holder.activity.getString(R.string.mainmap_rice));
    }
}
