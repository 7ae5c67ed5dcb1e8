/*
 * Shows each CardInfoBean as a list row with its title and content text, using the
 * obd_fault_list_item layout.
 */
package com.selvelix.trafficmove.adapter;

import android.content.Context;
import android.widget.TextView;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseRecyclerAdapter;
import com.selvelix.trafficmove.base.BaseViewHolder;
import com.selvelix.trafficmove.bean.CardInfoBean;

public class ObdFaultAdapter extends BaseRecyclerAdapter<CardInfoBean> {

    public ObdFaultAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        CardInfoBean bean = data.get(position);

        TextView tvItemTitle = (TextView) holder.findView(R.id.tv_item_title);
        TextView tvItemContent = (TextView) holder.findView(R.id.tv_item_content);

        // Both fields are set on every bind, so a recycled row never keeps the previous item's
        // text.
        tvItemTitle.setText(bean.getTitle());
        tvItemContent.setText(bean.getContent());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.obd_fault_list_item;
    }
}
