/*
 * Binds photo items to rows: the image is loaded by URL through Glide, the title is formatted from
 * the item's system time, and a checkbox shows only in edit mode. Checked flags live in
 * checkedStates by position and are written back by PhotographCheckListener.
 */
package com.selvelix.trafficmove.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseRecyclerAdapter;
import com.selvelix.trafficmove.base.BaseViewHolder;
import com.selvelix.trafficmove.bean.PhotographBean;
import com.selvelix.trafficmove.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * my recycleView adapter
 */
public class PhotographAdapter extends BaseRecyclerAdapter<PhotographBean.ImgList> {
    private boolean editMode = false;
    /**
     * Maps row position to checked flag; a position gets false on its first bind.
     */
    public Map<Integer, Boolean> checkedStates = new HashMap();

    public PhotographAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.photograph_main_list_item;
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        PhotographBean.ImgList itemData = data.get(position);
        ImageView imageView = (ImageView) holder.findView(R.id.list_item_iv);
        TextView itemTitle = (TextView) holder.findView(R.id.list_item_name);
        CheckBox checkBox = (CheckBox) holder.findView(R.id.checkbox);
        if (editMode) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // Attached before setChecked, so a recycled row's old listener cannot write this row's
        // state into its former position.
        checkBox.setOnCheckedChangeListener(new PhotographCheckListener(this, position));
        if (checkedStates.get(position) == null) {
            checkedStates.put(position, false);
        }
        checkBox.setChecked(checkedStates.get(position));
        Glide.with(context).load(itemData.getUrl()).into(imageView);
        itemTitle.setText(DateUtils.formatDateTimeSeconds(String.valueOf(itemData.getSysTime())));
    }

    /**
     * Only stores the flag; rows pick it up when they are rebound.
     */
    public void setEditMode(boolean status) {
        editMode = status;
    }
}
