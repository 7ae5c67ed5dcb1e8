/*
 * Receives distance updates from an AMap MovingPointOverlay. It posts a
 * MileageDistanceTextUpdaterAlt to the UI thread, because the activity's title view may only be
 * changed on that thread.
 */
package com.selvelix.trafficmove.ui.activity;

import com.amap.api.maps.utils.overlay.MovingPointOverlay;

class MileageDetailsMoveListenerAlt implements MovingPointOverlay.MoveListener {
    final  MileageDetailsActivity activity;

    MileageDetailsMoveListenerAlt(MileageDetailsActivity mileageDetailsActivity) {
        this.activity = mileageDetailsActivity;
    }

    @Override
    public void move(final double distance) {
        try {
            // Any throwable from posting is printed and swallowed, so it never propagates back
            // into the overlay.
            activity.runOnUiThread(new MileageDistanceTextUpdaterAlt(this, distance));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
