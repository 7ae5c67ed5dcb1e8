package com.selvelix.trafficmove.ui.fragment;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Reverse-geocode callback of the home page: shows the car's address. Forward geocode results are
 * ignored.
 */
class GeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final HomeFragment fragment;

    GeocodeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        // The view is gone once the fragment's views were released.
        if (fragment.addressTV != null) {
            fragment.addressTV.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }
}
