/*
 * Handles taps and swipe actions on message rows. In edit mode a tap toggles the row in the
 * adapter's checkedItems map, capped at the activity's maxSelectCount, and reports the new count;
 * outside edit mode it opens the row's image. A swipe delete sends a one-item delete request
 * through the presenter when the network is connected.
 */
package com.selvelix.trafficmove.ui.activity;

import android.os.Bundle;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.adapter.SwipeMenuAdapter.SwipeItemActionListener;
import com.selvelix.trafficmove.bean.MessageBean;
import com.selvelix.trafficmove.bean.request.RequestDelAlarmBean;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MessageItemListener implements SwipeItemActionListener {
    final MessageActivity activity;

    MessageItemListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onItemClick(int pos) {
        if (this.activity.editMode) {
            if (this.activity.adapter != null) {
                int count = 0;
                // Recounts the checked rows on every tap instead of keeping a running total, so
                // the count shown matches the map.
                for (Map.Entry<Integer, Boolean> e : this.activity.adapter.checkedItems.entrySet()) {
                    if (e.getValue().booleanValue()) {
                        count++;
                    }
                }
                // Example with maxSelectCount 3 and two rows checked: tapping a checked row
                // unchecks it and shows 1, and tapping an unchecked row checks it and shows 3; at
                // 3, a further tap on an unchecked row shows the limit toast and changes nothing.
                if (this.activity.adapter.checkedItems.get(pos).booleanValue()) {
                    this.activity.adapter.checkedItems.put(pos, false);
                    count--;
                } else if (count >= this.activity.maxSelectCount) {
                    ToastUtils.show(CardApplication.getInstance(), this.activity.getString(R.string.delete_max_tips) + ":" + this.activity.maxSelectCount);
                    return;
                } else {
                    this.activity.adapter.checkedItems.put(pos, true);
                    count++;
                }
                this.activity.showSelectedCount(count);
                this.activity.refreshList();
            }
        } else {
            Bundle extras = new Bundle();
            // The row's url reaches ImgActivity under the key imgpath.
            extras.putString("imgpath", this.activity.adapter.getData().get(pos).getUrl());
            ActivityUtils.startActivity(this.activity, ImgActivity.class, extras);
        }
    }

    @Override
    public void onTop(int pos) {
    }

    @Override
    public void onDelete(int pos) {
        Logger.warn("del id :" + this.activity.adapter.getData().get(pos).getId());
        Logger.warn("del pos :" + pos);
        if (NetworkUtils.isConnected(this.activity)) {
            // The one-element id array and position list match the shape the batch delete passes
            // to deleteAlarms.
            String[] arrId = new String[]{this.activity.adapter.getData().get(pos).getId()};
            List<Integer> posList = new ArrayList<>();
            posList.add(Integer.valueOf(pos));
            this.activity.presenter.deleteAlarms(posList, new RequestDelAlarmBean(arrId));
            return;
        }
        ToastUtils.show(CardApplication.getInstance(), this.activity.getString(R.string.check_network));
    }
}
