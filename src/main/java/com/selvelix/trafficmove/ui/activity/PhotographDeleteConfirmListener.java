/*
 * Runs when the user confirms deleting photos in PhotographMainListActivity. It closes the shared
 * dialog, shows a progress dialog, and walks the adapter's checkedStates map. From the ticked
 * entries it builds one comma-separated string of view ids and a list of their positions. An empty
 * or oversized selection closes the progress dialog and shows a toast; otherwise the request and
 * the positions go to presenter.requestDeletePhotos.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.PhotographBean;
import com.selvelix.trafficmove.bean.request.RequestDeleteImgs;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.android.dialog.fragment.CustomDialog;

class PhotographDeleteConfirmListener implements View.OnClickListener {
    final  PhotographMainListActivity activity;

    PhotographDeleteConfirmListener(PhotographMainListActivity photographMainListActivity) {
        this.activity = photographMainListActivity;
    }

    @Override
    public void onClick(View v) {
        CustomDialog.getInstance().dismiss();
        activity.progressDialog = ProgressDialog.show(
                        activity,
                        "",
                        activity.getString(R.string.loading), true);
        // An empty map means nothing was ever ticked. Every early exit must dismiss the progress
        // dialog opened just above, or it stays on screen.
        if (activity.photoAdapter.checkedStates.size() == 0) {
            activity.progressDialog.dismiss();
            ToastUtils.showToast(CardApplication.getInstance(), activity.getString(R.string.please_check_img_str));
            return;
        }
        List<Integer> ints = new ArrayList<Integer>();
        if (activity.photoAdapter != null && activity.photoAdapter.checkedStates != null) {
            RequestDeleteImgs requestDeleteImgs = new RequestDeleteImgs();
            StringBuffer sb = new StringBuffer();
            // Entries holding false are skipped, so a map with only unticked positions yields an
            // empty string and reaches the toast branch below. selectedIndex ends up holding the
            // last ticked key visited.
            for (Map.Entry<Integer, Boolean> entry : activity.photoAdapter.checkedStates.entrySet()) {
                if (entry.getValue()) {
                    Logger.warn("WPTAG，已经被选中，开始准备执行删除。");
                    activity.selectedIndex = entry.getKey();
                    // Each map key is a position in the adapter's data list, and that row's view
                    // id is appended.
                    sb.append(activity.photoAdapter.getData().get(activity.selectedIndex).getViewId());
                    sb.append(",");
                    ints.add(activity.selectedIndex);
                }
            }
            Logger.warn("sb=====>" + sb.toString());
            if (TextUtils.isEmpty(sb.toString())) {
                activity.progressDialog.dismiss();
                ToastUtils.showToast(CardApplication.getInstance(), activity.getString(R.string.please_check_img_str));
            } else {
                // maxSelect caps one request: with maxSelect 9, ten ticked photos are refused and
                // the toast shows the limit.
                if (ints.size() > activity.maxSelect) {
                    activity.progressDialog.dismiss();
                    ToastUtils.showToast(CardApplication.getInstance(), activity.getString(R.string.delete_max_tips) + ":" + activity.maxSelect);
                    return;
                }
                Logger.warn("sb=====> index=" + sb.toString().lastIndexOf(","));
                Logger.warn("sb=====> =" + sb.toString().substring(0, sb.toString().lastIndexOf(",")));
                // Drops the trailing comma: ids 12 and 15 build "12,15," and are sent as "12,15".
                requestDeleteImgs.setViewId(sb.toString().substring(0, sb.toString().lastIndexOf(",")));
                activity.presenter.requestDeletePhotos(requestDeleteImgs, ints);
            }
        }

    }
}
