/*
 * Runs when a delete is confirmed. It closes the dialog, shows a progress dialog and gathers the
 * URL of every checked row in the activity's adapter. When their count is between 1 and pageSize,
 * they go to the presenter as a JSON list with a random flow id, the mirror type and the stored
 * serial number. The progress dialog then stays up for the result; the two early exits dismiss it
 * with a toast.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.DelVideoBean;
import com.selvelix.trafficmove.bean.DriveVideoBean;
import com.selvelix.trafficmove.bean.request.RequestDelVideoBean;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.android.dialog.fragment.CustomDialog;

class PreviewListDeleteClickListener implements View.OnClickListener {
  final PreviewListActivity activity;

  PreviewListDeleteClickListener(PreviewListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    CustomDialog.getInstance().dismiss();
    this.activity.progressDialog =
        ProgressDialog.show(this.activity, "", this.activity.getString(R.string.loading) + "\n" + this.activity.getString(R.string.make_sure_network_conn), true);
    List<DelVideoBean> delVideoBlist = new ArrayList<>();
    if (this.activity.adapter != null && this.activity.adapter.checkedStates != null) {
      // Keys are row indexes into the adapter's data, and only entries set to true are collected.
      for (Map.Entry<Integer, Boolean> entry : this.activity.adapter.checkedStates.entrySet()) {
        boolean isOn = entry.getValue().booleanValue();
        if (isOn) {
          Logger.warn("WPTAG，已经被选中，开始准备执行删除。");
          // selectedIndex ends up holding the last checked index visited.
          this.activity.selectedIndex = entry.getKey().intValue();
          String url = this.activity.adapter.getData().get(this.activity.selectedIndex).getUrl();
          Logger.warn("删除路径为：" + url);
          DelVideoBean delVideoBean = new DelVideoBean();
          delVideoBean.setName(url);
          delVideoBlist.add(delVideoBean);
        }
      }

      if (delVideoBlist.size() == 0) {
        this.activity.progressDialog.dismiss();
        String str = this.activity.getString(R.string.preview_checkvideo_please_str);
        ToastUtils.show(CardApplication.getInstance(), str);
        return;
      }

      // For example, with pageSize 10, checking 11 rows shows the limit message ending in ":10"
      // and sends nothing.
      if (delVideoBlist.size() > this.activity.pageSize) {
        this.activity.progressDialog.dismiss();
        String str = this.activity.getString(R.string.delete_max_tips) + ":" + this.activity.pageSize;
        ToastUtils.show(CardApplication.getInstance(), str);
        return;
      }
      RequestDelVideoBean del = new RequestDelVideoBean();
      String json = JsonUtils.toJson(delVideoBlist);
      Logger.warn("jsonDelVideoStr--->" + json);
      // Each request gets a fresh random UUID as its flow id.
      del.setFlowId(UUID.randomUUID().toString());
      del.setMirrorType(this.activity.dataExtra);
      // The serial number is read from shared preferences under SERIAL_NO, with an empty string
      // when it is absent.
      del.setSerNo(((String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "")));
      del.setFileUrls(json);
      // The bean list goes to the presenter together with the request that holds its JSON form.
      this.activity.pageListPresenter.requestDeleteVideo(del, delVideoBlist);
    }
  }
}
