/*
 * Reverse-geocoding callback for SwipeMenuAdapter rows that writes a lookup's formatted address
 * into the row's TextView. Forward lookups are ignored, and nothing is written when the result or
 * the view is null.
 */
package com.selvelix.trafficmove.adapter;

import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

class SwipeAddressTextListener implements GeocodeSearch.OnGeocodeSearchListener {
    final SwipeMenuAdapter adapter;
    final TextView       textView;

    SwipeAddressTextListener (SwipeMenuAdapter adapter, TextView t) {
        this.adapter = adapter;
        this.textView = t;
    }

    @Override
    public void onGeocodeSearched (GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched (RegeocodeResult regeocodeResult, int i) {
        // The result code is not checked; a non-null result goes straight to its address.
        if (regeocodeResult != null && textView != null) {
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                String formatAddress = regeocodeAddress.getFormatAddress();
                textView.setText(formatAddress);
        }
    }
}
