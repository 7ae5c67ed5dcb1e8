/*
 * Shows search input tips from the map services library as rows with the name above the district
 * in item_layout, without click handling.
 */
package com.selvelix.trafficmove.adapter;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseRecyclerAdapter;
import com.selvelix.trafficmove.base.BaseViewHolder;

public class PoiTipAdapter extends BaseRecyclerAdapter<Tip> {
    public PoiTipAdapter (Context context) {
        super(context);
    }

    @Override
    public void onBindItem (BaseViewHolder holder, int position) {
        Tip tip = data.get(position);
        TextView field = (TextView) holder.findView(R.id.poi_field_id);
        TextView value = (TextView) holder.findView(R.id.poi_value_id);
        field.setText(tip.getName());
        // The district is written on every bind, even when empty, which replaces any text left
        // from a recycled row.
        value.setText(tip.getDistrict());
    }

    @Override
    public int getItemLayoutId () {
        return R.layout.item_layout;
    }
}
