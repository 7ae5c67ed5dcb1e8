/*
 * Renders HomeBean entries as home tiles with an image, a caption and a red marker shown only when
 * the bean reports isRed. Tile taps go through HomeItemClickListener, which looks the bean up by
 * position and passes it to the HomeItemListener given at construction.
 */
package com.selvelix.trafficmove.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseRecyclerAdapter;
import com.selvelix.trafficmove.base.BaseViewHolder;
import com.selvelix.trafficmove.bean.HomeBean;

public class HomeAdapter extends BaseRecyclerAdapter<HomeBean> {
    HomeItemListener listener;

    public HomeAdapter (Context context, HomeItemListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onBindItem (BaseViewHolder holder, int position) {
        ImageView img = (ImageView) holder.findView(R.id.home_item_img);
        TextView hTxt = (TextView) holder.findView(R.id.home_item_text);
        ImageView hRed = (ImageView) holder.findView(R.id.home_item_red);
        ViewGroup rootView = (ViewGroup) holder.findView(R.id.home_item_rl);

        // The handler stores only the position and reads data at click time, so it gets whatever
        // bean is at that index then.
        rootView.setOnClickListener(new HomeItemClickListener(this, position));

        // getImg is used as a resource id and set as the background, not loaded as an image URL.
        img.setBackgroundResource(data.get(position).getImg());
        hTxt.setText(data.get(position).getImgName());
        // GONE rather than INVISIBLE, so a hidden marker takes up no space in the tile.
        hRed.setVisibility(data.get(position).isRed() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemLayoutId () {
        return R.layout.home_layout_item;
    }

    public interface HomeItemListener {
        void onHomeItemSelected (HomeBean homeBean);
    }
}
