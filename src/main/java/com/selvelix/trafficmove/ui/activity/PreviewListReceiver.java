/*
 * Handles three broadcast actions for the preview list. A video-list broadcast stores the JSON and
 * a source marker, cancels the pending timeout and preview runnables, and then either asks the
 * user to wait or runs checkPreviewUrl. A delete-answer broadcast is only logged. A delete result
 * with status 0 closes the progress dialog, drops rows flagged deleted from videoList, refreshes
 * the adapter and shows success; any other status shows a failure toast.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.DriveVideoBean;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;

import java.util.Iterator;

class PreviewListReceiver extends BroadcastReceiver {
  final PreviewListActivity activity;

  PreviewListReceiver(PreviewListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (action.equals("com.selvelix.trafficmove.ACTION_RONGYUNDATA_VIDEOLIST")) {
      this.activity.videoListJson =
          intent.getExtras().getString("pushContent_VIDEOLIST");
      // Extra "1" defaults to "-1" when missing; null or "-1" shows the wait message instead of
      // calling checkPreviewUrl.
      this.activity.pendingText = intent.getExtras().getString("1", "-1");
      Logger.warn(" json ------->"
          + this.activity.videoListJson
          + "     FROMTYPE :"
          + this.activity.pendingText);
      // Both runnables are removed before anything else, so the timeout cannot fire once data has
      // arrived.
      this.activity.handler.removeCallbacks(this.activity.timeoutRunnable);
      this.activity.handler.removeCallbacks(this.activity.setPreviewRunnable);
      if (this.activity.pendingText == null
          || "-1".equals(this.activity.pendingText)) {
        String text = this.activity.getString(R.string.previewlist_please_wait);
        ToastUtils.show(this.activity.getApplicationContext(), text);
      } else {
        this.activity.checkPreviewUrl();
      }
    } else if (action.equals("com.selvelix.trafficmove.ACTION_RONGYUNDATA_DELETE_ANSWER")) {
      Logger.warn("\u63a5\u6536\u5230\u522a\u9664\u8996\u983b\u56de\u57f7\uff1a"
          + this.activity.getString(R.string.delete_answer_str));
    } else if (action.equals("com.selvelix.trafficmove.ACTION_RONGYUNDATA_DELETE_ISOK")) {
      int deleteStatus =
          intent.getExtras().getInt("video_delete_status");
      Logger.warn("deleteStatus----->" + deleteStatus);
      if (deleteStatus == 0) {
        if (this.activity.progressDialog != null
            && this.activity.progressDialog.isShowing()) {
          this.activity.progressDialog.dismiss();
        }
        // With more than one item, the iterator removes every flagged row without a
        // ConcurrentModificationException. A single item is removed only if flagged, and an empty
        // list is left alone.
        if (this.activity.videoList.size() > 1) {
          Iterator<DriveVideoBean> iterator = this.activity.videoList.iterator();
          while (iterator.hasNext()) {
            if (iterator.next().getDeleted()) {
              iterator.remove();
            }
          }
        } else if (!this.activity.videoList.isEmpty() && this.activity.videoList.get(0).getDeleted()) {
          this.activity.videoList.remove(0);
        }
        // The adapter receives the pruned list whether or not any row was removed.
        this.activity.adapter.replaceItems(this.activity.videoList);
        ToastUtils.show(this.activity, this.activity.getString(R.string.delete_success));
      } else {
        ToastUtils.show(this.activity, this.activity.getString(R.string.delete_fault_str));
      }
    }
  }
}
