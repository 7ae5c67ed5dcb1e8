/*
 * Shows CardInfoBean entries as title and content pairs in cardinf_layout_item rows, with no click
 * handling.
 */
package com.selvelix.trafficmove.adapter;

import android.content.Context;
import android.widget.TextView;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseRecyclerAdapter;
import com.selvelix.trafficmove.base.BaseViewHolder;
import com.selvelix.trafficmove.bean.CardInfoBean;

public class CardInfoAdapter extends BaseRecyclerAdapter<CardInfoBean> {
    public CardInfoAdapter (Context context) {
        super(context);
    }

    @Override
    public void onBindItem (BaseViewHolder holder, int position) {

        // Both text views are written on every bind, so a recycled row never shows stale text from
        // an earlier item.
        CardInfoBean cardInfoBean = data.get(position);
        TextView cardTitle = (TextView) holder.findView(R.id.cardinfo_title_item);
        TextView cardContent = (TextView) holder.findView(R.id.cardinfo_content_item);
        cardTitle.setText(cardInfoBean.getTitle());
        cardContent.setText(cardInfoBean.getContent());
    }

    @Override
    public int getItemLayoutId () {
        return R.layout.cardinf_layout_item;
    }
}
