/*
 * Handles taps on input-tip rows. The Tip at the tapped position supplies a point; when present,
 * the input list and keyboard are hidden and the map camera moves there. A tip without a point
 * only shows a toast, leaving the list and keyboard open so another tip can be picked.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;

class NavigationTipClickListener implements com.github.jdsjlzx.interfaces.OnItemClickListener {
  final NavigationActivity activity;

  NavigationTipClickListener(NavigationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int pos) {
    Logger.warn("搜索框开始移动1");
    // pos indexes inputTipAdapter's current data list.
    Tip tip = activity.inputTipAdapter.getData().get(pos);
    LatLonPoint latlontPoint = tip.getPoint();

    // A null point is the only case that skips moving the camera.
    if (latlontPoint != null) {
      LatLng mLatLng =
          new LatLng(latlontPoint.getLatitude(), latlontPoint.getLongitude());
      activity.minputlist.setVisibility(View.GONE);
      activity.hideSoftInput();
      activity.aMap.animateCamera(CameraUpdateFactory.newLatLng(mLatLng));
    } else {
      Logger.warn("mLatLonPoint ==null");
      ToastUtils.show(activity,
          activity.getString(R.string.navigation_null_tips));
    }
  }
}
