/*
 * Receives the distance value from an AMap MovingPointOverlay on each move and hands it to
 * MainMapDistanceTask on the UI thread; any Throwable is printed and swallowed.
 */
package com.selvelix.trafficmove.ui.activity;

import com.amap.api.maps.utils.overlay.MovingPointOverlay;

class MapMoveListener implements MovingPointOverlay.MoveListener {
    final MainMapActivity activity;

    MapMoveListener(MainMapActivity mainMapActivity) {
        activity = mainMapActivity;
    }

    @Override
    public void move(double d) {
        try {
            activity.runOnUiThread(new MainMapDistanceTask(this, d));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
