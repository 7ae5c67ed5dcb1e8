package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Locale;

/** Stand-in for the map SDK's geocoder (no server): the address of a point is its coordinates, with no POIs nearby. */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        String address = String.format(Locale.US, "%.5f,%.5f", p.getLatitude(), p.getLongitude());
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(address, new ArrayList<PoiItem>()));
        final OnGeocodeSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            // 1000 is the SDK's success code; this stub always reports it, while the SDK can fail,
            // for example offline.
            if (l != null) l.onRegeocodeSearched(result, 1000);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
