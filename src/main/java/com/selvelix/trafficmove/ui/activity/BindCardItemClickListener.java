/*
 * Opens LoveMyCardActivity for a tapped card in BindCardListActivity and passes the card's car id
 * and the whole card object in a Bundle. A one-second gate stored in the activity's lastClickTime
 * drops taps that come too soon after the last accepted one.
 */
package com.selvelix.trafficmove.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.selvelix.trafficmove.bean.CardDetailsBean;
import com.selvelix.trafficmove.ui.activity.me.LoveMyCardActivity;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.Logger;

import java.util.List;

class BindCardItemClickListener implements com.github.jdsjlzx.interfaces.OnItemClickListener {
    final  BindCardListActivity activity;

    BindCardItemClickListener(BindCardListActivity bindCardListActivity) {
        this.activity = bindCardListActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        long curClickTime = System.currentTimeMillis();
        // Example: after a tap is accepted at 5000 ms, a tap at 5800 ms differs by 800 and is only
        // logged, while one at 6001 ms passes. lastClickTime changes only on accepted taps, so
        // rejected taps don't extend the wait.
        if (curClickTime - activity.lastClickTime > 1000) { // 防止多次点击
            activity.lastClickTime = curClickTime;
            List<CardDetailsBean> dataList = activity.cardAdapter.getData();
            Bundle bundle = new Bundle();
            bundle.putInt("car_id", dataList.get(position).getCarId());
            // position indexes the adapter's current data directly; putSerializable requires
            // CardDetailsBean to be Serializable.
            bundle.putSerializable("cur_car_info", dataList.get(position));
            ActivityUtils.startActivity(activity, LoveMyCardActivity.class, bundle);
        } else {
            Logger.warn("用户重复点击取消此次操作");
        }
    }
}
