/*
 * Runnable that, when run, writes the distance, truncated to an int (1234.9 becomes 1234), between
 * two string resources into the map activity's info title, and does nothing unless both the info
 * window and title exist.
 */
package com.selvelix.trafficmove.ui.activity;

import android.widget.TextView;

import com.selvelix.trafficmove.R;

class DistanceTextUpdater implements Runnable {

    final MainMapMoveListener holder;
    final double distance;

    DistanceTextUpdater(MainMapMoveListener holder, double distance) {
        this.holder = holder;
        this.distance = distance;
    }

    @Override
    public void run() {
        if (holder.mainMapActivity.mInfoWindow != null && holder.mainMapActivity.mInfoTitle != null)
            holder.mainMapActivity.mInfoTitle.setText(holder.mainMapActivity.getString(R.string.mainmap_from_the_end) + (int) distance + holder.mainMapActivity.getString(R.string.mainmap_rice));
    }
}
