/*
 * Forwards each distance reported by a moving point overlay to the main map activity's UI thread
 * through a DistanceTextUpdater, printing any throwable instead of letting it escape the overlay
 * callback.
 */
package com.selvelix.trafficmove.ui.activity;

import com.amap.api.maps.utils.overlay.MovingPointOverlay;

class MainMapMoveListener implements MovingPointOverlay.MoveListener {

  final MainMapActivity mainMapActivity;

  MainMapMoveListener(MainMapActivity mainMapActivity) {
    this.mainMapActivity = mainMapActivity;
  }

  @Override
  public void move(final double distance) {
    try {
      mainMapActivity.runOnUiThread(new DistanceTextUpdater(this, distance));
    } catch (Throwable e) {
      e.printStackTrace();
    }

  }
}
