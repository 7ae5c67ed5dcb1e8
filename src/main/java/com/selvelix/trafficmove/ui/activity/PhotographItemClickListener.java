/*
 * Handles taps on PhotographMainListActivity's photo list. In edit mode a tap toggles that
 * position in the adapter's checkedStates map and refuses to tick more than maxSelect photos. It
 * then reports the new count and refreshes the adapter. Outside edit mode it opens ImgActivity
 * with the photo's url under "imgpath".
 */
package com.selvelix.trafficmove.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.PhotographBean;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;

import java.util.Map;

class PhotographItemClickListener implements com.github.jdsjlzx.interfaces.OnItemClickListener {
    final  PhotographMainListActivity activity;

    PhotographItemClickListener(PhotographMainListActivity photographMainListActivity) {
        this.activity = photographMainListActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Logger.warn("position-->" + position);
        if (activity.editMode) {
            if (activity.photoAdapter == null) {
                return;
            }

            // The count is rebuilt from the map on each tap instead of being kept in a field, so
            // it reflects the same map the delete confirmation reads.
            int selectedItemCount = 0;
            for (Map.Entry<Integer, Boolean> entry : activity.photoAdapter.checkedStates.entrySet()) {
                if (entry.getValue()) {
                    selectedItemCount++;
                }
            }

            // get(position) unboxes a Boolean, so the tapped position must already have an entry
            // in checkedStates, or a NullPointerException is thrown.
            if (activity.photoAdapter.checkedStates.get(position)) {
                activity.photoAdapter.checkedStates.put(position, false);
                selectedItemCount--;
            } else {
                // Example: with maxSelect 9 and nine ticked, tapping an unticked photo only shows
                // the limit toast and returns before the count or adapter is refreshed. Unticking
                // is never blocked.
                if (selectedItemCount >= activity.maxSelect) {
                    ToastUtils.showToast(CardApplication.getInstance(),
                                    activity.getString(R.string.delete_max_tips) + ":" + activity.maxSelect);
                    return;
                } else {
                    activity.photoAdapter.checkedStates.put(position, true);
                    selectedItemCount++;
                }
            }

            activity.showSelectedCount(selectedItemCount);
            activity.refreshAdapter();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("imgpath", activity.photoAdapter.getData().get(position).getUrl());
            ActivityUtils.startActivity(activity, ImgActivity.class, bundle);
        }
    }
}
