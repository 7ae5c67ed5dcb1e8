package com.selvelix.trafficmove.adapter;

import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.selvelix.trafficmove.R;

/**
 * Passes a reverse-geocode result on only while the text view still waits for this lookup. A row
 * view recycled and bound again marks itself for its newer lookup, so a late result is dropped.
 */
class LatestLookupListener implements GeocodeSearch.OnGeocodeSearchListener {
    private final TextView textView;
    private final GeocodeSearch.OnGeocodeSearchListener delegate;

    LatestLookupListener (TextView textView, GeocodeSearch.OnGeocodeSearchListener delegate) {
        this.textView = textView;
        this.delegate = delegate;
        textView.setTag(R.id.address, this);
    }

    @Override
    public void onRegeocodeSearched (RegeocodeResult result, int code) {
        if (textView.getTag(R.id.address) == this) delegate.onRegeocodeSearched(result, code);
    }

    @Override
    public void onGeocodeSearched (GeocodeResult result, int code) {
        delegate.onGeocodeSearched(result, code);
    }
}
