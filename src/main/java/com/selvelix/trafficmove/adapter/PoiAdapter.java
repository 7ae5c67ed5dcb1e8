/*
 * Lists map points of interest in bottmlist_layout_item rows, showing each PoiItem's title as the
 * address line and its snippet as the detail line, with no click handling.
 */
package com.selvelix.trafficmove.adapter;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseRecyclerAdapter;
import com.selvelix.trafficmove.base.BaseViewHolder;

public class PoiAdapter extends BaseRecyclerAdapter<PoiItem> {
    public PoiAdapter (Context context) {
        super(context);
    }

    @Override
    public void onBindItem (BaseViewHolder holder, int position) {

        // Both text views are set on every bind, so recycled rows never keep an earlier item's
        // text.
        PoiItem poiItem = data.get(position);

        TextView bottomAddress = (TextView) holder.findView(R.id.bottom_address);
        TextView bottomAddress_details = (TextView) holder.findView(R.id.bottom_address_details);
        bottomAddress.setText(poiItem.getTitle());
        bottomAddress_details.setText(poiItem.getSnippet());
    }

    @Override
    public int getItemLayoutId () {
        return R.layout.bottmlist_layout_item;
    }
}
