/*
 * Reverse-geocoding callback bound to one TextView: when a lookup returns an address, its
 * formatted single-line form replaces the view's text. Forward geocoding results are ignored.
 */
package com.selvelix.trafficmove.adapter;

import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

class PlaceAddressListener implements GeocodeSearch.OnGeocodeSearchListener {
    final MileageAdapter host;
    final TextView     textView;

    /**
     * Both fields are final, so each instance always writes to the same view it was built with.
     */
    PlaceAddressListener (final MileageAdapter host, final TextView textView) {
        this.host = host;
        this.textView = textView;
    }

    @Override
    public void onGeocodeSearched (GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched (RegeocodeResult regeocodeResult, int i) {
        // The text view is left as it is when the lookup yields no address.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        // The result code argument is not consulted; whether an address is present is the only
        // thing that decides if text is written.
        String format = regeocodeAddress.getFormatAddress();
        textView.setText(format);
    }
}
