/*
 * Runnable for the UI thread that writes the remaining distance into the info-window title of the
 * activity owning the move listener. The text joins the "from the end" string, the distance cast
 * to int, and the unit string.
 */
package com.selvelix.trafficmove.ui.activity;

import com.selvelix.trafficmove.R;

class MileageDistanceTextUpdater implements Runnable {
    final  MileageDetailsMoveListener moveListener;
    final  double distance;

    MileageDistanceTextUpdater(MileageDetailsMoveListener moveListener, double distance) {
        this.moveListener = moveListener;
        this.distance = distance;
    }

    @Override
    public void run() {
        // Nothing is written until both the info window layout and the title exist. The int cast
        // truncates, so 123.9 shows as 123.
        if (moveListener.activity.infoWindowLayout != null && moveListener.activity.title != null) {
            moveListener.activity.title.setText(
                            moveListener.activity.getString(R.string.mainmap_from_the_end)
                                            + (int) distance
                                            + moveListener.activity.getString(R.string.mainmap_rice));
        }
    }
}
