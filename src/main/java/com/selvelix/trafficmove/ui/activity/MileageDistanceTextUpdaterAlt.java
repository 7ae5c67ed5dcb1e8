/*
 * Runnable for the UI thread that writes the remaining distance into the info-window title of the
 * activity owning the Alt move listener. The text joins the "from the end" string, the distance
 * cast to int, and the unit string.
 */
package com.selvelix.trafficmove.ui.activity;

import com.selvelix.trafficmove.R;

class MileageDistanceTextUpdaterAlt implements Runnable {
    final  MileageDetailsMoveListenerAlt moveListener;
    final  double distance;

    MileageDistanceTextUpdaterAlt(MileageDetailsMoveListenerAlt moveListener, double distance) {
        this.moveListener = moveListener;
        this.distance = distance;
    }

    @Override
    public void run() {
        // Nothing is written until both the info window layout and the title exist. The int cast
        // truncates rather than rounds, so 99.99 shows as 99.
        if (moveListener.activity.infoWindowLayout != null && moveListener.activity.title != null) {
            moveListener.activity.title.setText(
                            moveListener.activity.getString(R.string.mainmap_from_the_end)
                                            + (int) distance
                                            + moveListener.activity.getString(R.string.mainmap_rice));
        }
    }
}
