/*
 * Lists voltage records, stored as MessageBean.MessageList entries, as rows of state, address and
 * time. The state text and colour come from the url field. The address is filled in asynchronously
 * by a reverse geocode search started in loadAddress, and the time is the record's sysTime
 * formatted to seconds.
 */
package com.selvelix.trafficmove.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseRecyclerAdapter;
import com.selvelix.trafficmove.base.BaseViewHolder;
import com.selvelix.trafficmove.bean.MessageBean;
import com.selvelix.trafficmove.utils.DateUtils;

public class VoltageAdapter extends BaseRecyclerAdapter<MessageBean.MessageList> {
    public VoltageAdapter (Context context) {
        super(context);
    }

    /**
     * Either coordinate equal to 0 counts as no location, so the view is blanked and no search is
     * made; for example lat 0 with lng 116 still gives empty text.
     */
    private void loadAddress (TextView textView, double lat, double lng) {
        // Made before the zero check, so a row without a location also drops its older lookup.
        GeocodeSearch.OnGeocodeSearchListener listener = new LatestLookupListener(textView, new VoltageAddressTextListener(this, textView));

        if (lat == 0 || lng == 0) {

            textView.setText("");
            return;
        }

        // One search object per call; the wrapped listener writes into this same view when the
        // answer arrives.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        LatLonPoint latLonPoint = new LatLonPoint(lat,lng);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                "autonavi");

        geocodeSearch.setOnGeocodeSearchListener(listener);
        geocodeSearch.getFromLocationAsyn(query);
    }
    @Override
    public void onBindItem (BaseViewHolder holder, int position) {
        MessageBean.MessageList voltageBean = data.get(position);


        TextView address = (TextView) holder.findView(R.id.address);
        TextView time = (TextView) holder.findView(R.id.time);
        TextView state = (TextView) holder.findView(R.id.state);

        // The url field carries the voltage state here; "1" means abnormal
        if (voltageBean.getUrl().equals("1")) {

            // Colour and text are set in both branches, so a recycled row never keeps the other
            // state's colour.
            state.setTextColor(Color.RED);
            state.setText(R.string.abnormal);
        } else {

            state.setTextColor(Color.GREEN);
            state.setText(R.string.normal);
        }

        loadAddress(address,voltageBean.getLat(),voltageBean.getLng());
        time.setText(DateUtils.formatDateTimeSeconds(String.valueOf(voltageBean.getSysTime())));


    }

    @Override
    public int getItemLayoutId () {
        return R.layout.list_item_voltage;
    }
}
