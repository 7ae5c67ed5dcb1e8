/*
 * Receives distance updates from an AMap MovingPointOverlay. It posts a MileageDistanceTextUpdater
 * to the UI thread, because views such as the activity's title may only be changed there.
 */
package com.selvelix.trafficmove.ui.activity;

import com.amap.api.maps.utils.overlay.MovingPointOverlay;

class MileageDetailsMoveListener implements MovingPointOverlay.MoveListener {
    final  MileageDetailsActivity activity;

    MileageDetailsMoveListener(MileageDetailsActivity mileageDetailsActivity) {
        this.activity = mileageDetailsActivity;
    }

    @Override
    public void move(final double distance) {
        try {
            // Any throwable from posting is printed and swallowed, so it never propagates back
            // into the overlay.
            activity.runOnUiThread(new MileageDistanceTextUpdater(this, distance));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
