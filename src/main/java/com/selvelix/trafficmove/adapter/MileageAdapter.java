/*
 * Binds mileage trip records to rows. Start and end times are formatted from their raw values, and
 * distance, duration and speeds each sit above a localized label. Start and end addresses are
 * filled by reverse geocoding: each bind starts two asynchronous AMap searches, one per end point,
 * and their results reach the address views through listener objects built around those views.
 */
package com.selvelix.trafficmove.adapter;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseRecyclerAdapter;
import com.selvelix.trafficmove.base.BaseViewHolder;
import com.selvelix.trafficmove.bean.MileageBean;
import com.selvelix.trafficmove.utils.DateUtils;

public class MileageAdapter extends BaseRecyclerAdapter<MileageBean.ItemData> {
    public MileageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.mileage_item_layout;
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        MileageBean.ItemData itemData = data.get(position);
        TextView startTime = (TextView) holder.findView(R.id.mileage_start_time);
        TextView endTime = (TextView) holder.findView(R.id.mileage_end_time);
        TextView km = (TextView) holder.findView(R.id.mileage_km);
        TextView time = (TextView) holder.findView(R.id.mileage_time);
        TextView average = (TextView) holder.findView(R.id.mileage_Average);
        TextView max = (TextView) holder.findView(R.id.mileage_max);
        TextView start_address = (TextView) holder.findView(R.id.mileage_start_address);
        TextView stop_address = (TextView) holder.findView(R.id.mileage_end_address);
        // The times are turned into strings before formatting, so a numeric timestamp goes in as
        // its decimal text.
        startTime.setText(DateUtils.formatDateTimeSeconds(String.valueOf(itemData.getStartTime())));
        endTime.setText(DateUtils.formatDateTimeSeconds(String.valueOf(itemData.getEndTime())));
        // Value and label sit on two lines; for example, 12.5 shows on the first line with the km
        // label below it.
        km.setText(itemData.getAllMile() + "\n" + context.getString(R.string.km));
        time.setText(itemData.getAllTime() + "\n" + context.getString(R.string.use_time));
        average.setText(itemData.getAvgSpeed() + "\n" + context.getString(R.string.avgspeed));
        max.setText(itemData.getMaxSpeed() + "\n" + context.getString(R.string.maxspeed));
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        GeocodeSearch startGeocodeSearch = new GeocodeSearch(context);
        // LatLonPoint takes latitude first, then longitude.
        LatLonPoint startLatLonPoint = new LatLonPoint(itemData.getStartLat(), itemData.getStartLng());
        // Searches within a radius of 200 around the point, with coordinates in the AMap system.
        RegeocodeQuery startQuery = new RegeocodeQuery(startLatLonPoint, 200f, GeocodeSearch.AMAP);
        //异步查询
        startGeocodeSearch.setOnGeocodeSearchListener(new LatestLookupListener(start_address,
                new PlaceAddressListener(this, start_address)));
        // Returns at once; the result arrives later through the listener, after this method has
        // finished.
        startGeocodeSearch.getFromLocationAsyn(startQuery);

        // A separate search object for the end point, so each listener gets only its own query's
        // result.
        GeocodeSearch endGeocodeSearch = new GeocodeSearch(context);
        LatLonPoint endLatLonPoint = new LatLonPoint(itemData.getEndLat(), itemData.getEndLng());
        RegeocodeQuery endQuery = new RegeocodeQuery(endLatLonPoint, 200f, GeocodeSearch.AMAP);
        //异步查询
        endGeocodeSearch.setOnGeocodeSearchListener(new LatestLookupListener(stop_address,
                new CoordAddressListener(this, stop_address)));
        endGeocodeSearch.getFromLocationAsyn(endQuery);

    }


}
