/*
 * When a point-of-interest result row is tapped, takes the PoiItem at that position in the
 * activity's poiAdapter. It then hides the input list and the soft keyboard, and animates the map
 * camera to the item's latitude and longitude.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.selvelix.trafficmove.utils.Logger;

class NavigationPoiClickListener implements com.github.jdsjlzx.interfaces.OnItemClickListener {
  final NavigationActivity activity;

  NavigationPoiClickListener(NavigationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    Logger.warn("搜索框开始移动2");
    // position indexes poiAdapter's current data list, so the list must not change between display
    // and tap.
    PoiItem poiItem = activity.poiAdapter.getData().get(position);
    LatLonPoint latlontPoint = poiItem.getLatLonPoint();
    LatLng mLatLng =
        new LatLng(latlontPoint.getLatitude(), latlontPoint.getLongitude());

    // 8 is the value of View.GONE, so the list is removed from layout, not just hidden.
    activity.minputlist.setVisibility(8);
    activity.hideSoftInput();
    activity.aMap.animateCamera(CameraUpdateFactory.newLatLng(mLatLng));
  }
}
