/*
 * Handles taps on the preview list in two modes. While the activity is deleting, a tap toggles the
 * item's checked state, capped at pageSize selections, and updates the selected-count display.
 * Otherwise it either plays the item directly or, when video file download is enabled, toggles
 * that item's progress area and installs a PreviewItemActionHandler as the adapter's callback.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.DriveVideoBean;
import com.selvelix.trafficmove.utils.ToastUtils;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.Map;

class PreviewItemClickListener implements OnItemClickListener {

  final PreviewListActivity previewActivity;

  PreviewItemClickListener(PreviewListActivity previewActivity) {
    this.previewActivity = previewActivity;
  }

  @Override
  public void onItemClick(View view, int position) {
    // Taken before any work so that play actions receive the time of the tap.
    long clickTime = System.currentTimeMillis();
    if (previewActivity.isDeleting) {
      if (previewActivity.adapter != null) {
        int selectedCount = 0;
        // The checked entries are counted afresh on each tap rather than kept as a running total.
        for (Map.Entry<Integer, Boolean> entry : previewActivity.adapter.checkedStates.entrySet()) {
          if (entry.getValue()) {
            selectedCount++;
          }
        }
        // checkedStates must already hold an entry for position, since its Boolean is unboxed
        // here.
        if (previewActivity.adapter.checkedStates.get(position)) {
          previewActivity.adapter.checkedStates.put(position, false);
          selectedCount--;
        } else {
          // New selections stop at pageSize: with pageSize 10 and 10 items checked, tapping an
          // unchecked item only shows the limit toast.
          if (selectedCount >= previewActivity.pageSize) {
            ToastUtils
                .showShort(CardApplication.getInstance(), previewActivity.getString(R.string.delete_max_tips));
            return;
          } else {
            previewActivity.adapter.checkedStates.put(position, true);
            selectedCount++;
          }
        }
        previewActivity.showSelectedCount(selectedCount);
        previewActivity.refreshAdapter();
      }

    } else {
      if (!AppPrefs.isVideoFileDownloadEnabled()) {
        previewActivity.onItemClick(position, clickTime);
      } else {
        if (previewActivity.adapter != null) {
          DriveVideoBean videoBean = previewActivity.adapter.getData().get(position);
          // Only positions already present as keys change: the tapped one flips and every other is
          // set false, so at most one progress area stays visible.
          for (Map.Entry<Integer, Boolean> entry : previewActivity.adapter.progressVisible.entrySet()) {
            if (entry.getKey() == position) {
              if (!entry.getValue()) {
                previewActivity.adapter.progressVisible.put(position, true);
              } else {
                previewActivity.adapter.progressVisible.put(position, false);
              }
            } else {
              previewActivity.adapter.progressVisible.put(entry.getKey(), false);
            }
            previewActivity.refreshAdapter();
          }
          // The callback is replaced on each tap, so the action buttons act on the most recently
          // tapped item.
          previewActivity.adapter.setCallback(
              new PreviewItemActionHandler(this, videoBean, position, clickTime));
        }
      }
    }
  }
}
