/*
 * Carries out the confirmed deletion of selected messages. It closes the confirm dialog, shows a
 * loading indicator, gathers the checked positions and their message ids from the adapter's
 * checkedItems map, and then either warns the user or asks the presenter to delete them. While
 * looping, the activity's selectedPosition serves as a running index into the id array and
 * sortType holds the current position; after the count check, selectedPosition is set back to -1.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.MessageBean;
import com.selvelix.trafficmove.bean.request.RequestDelAlarmBean;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.android.dialog.fragment.CustomDialog;

class MessageDeleteConfirmListener implements View.OnClickListener {
    final MessageActivity activity;

    MessageDeleteConfirmListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onClick(View view) {
        CustomDialog.getInstance().dismiss();
        this.activity.progressDialog = ProgressDialog.show(this.activity, "", this.activity.getString(R.string.loading), true);
        if (this.activity.adapter != null && this.activity.adapter.checkedItems != null) {
            List<Integer> posList = new ArrayList<>();
            // Sized to every entry in checkedItems; cut to the checked ones before sending.
            String[] arrId = new String[this.activity.adapter.checkedItems.size()];
            String id = "";
            for (Map.Entry<Integer, Boolean> e : this.activity.adapter.checkedItems.entrySet()) {
                if (e.getValue().booleanValue()) {
                    MessageActivity messageActivity = this.activity;
                    // Each checked entry advances selectedPosition before it is used as an index,
                    // so starting from -1 the ids land in slots 0, 1, 2 in map iteration order.
                    messageActivity.selectedPosition = messageActivity.selectedPosition + 1;
                    this.activity.sortType = e.getKey().intValue();
                    id = this.activity.adapter.getData().get(this.activity.sortType).getId();
                    arrId[this.activity.selectedPosition] = id;
                    Logger.warn("WPTAG,开始准备执行删除,id==" + id + " index:" + this.activity.selectedPosition);
                    posList.add(Integer.valueOf(this.activity.sortType));
                }
            }
            CardApplication instance;
            String string;
            // Both warning branches dismiss the loading dialog and share the toast call after the
            // chain; only the delete branch returns early and leaves the dialog showing.
            if (posList.size() == 0) {
                this.activity.progressDialog.dismiss();
                instance = CardApplication.getInstance();
                string = this.activity.getString(R.string.please_check_img_str);
            } else if (posList.size() > this.activity.maxSelectCount) {
                this.activity.progressDialog.dismiss();
                instance = CardApplication.getInstance();
                string = this.activity.getString(R.string.delete_max_tips) + ":" + this.activity.maxSelectCount;
                // Reset here and in the delete branch so the next confirm starts indexing from
                // slot 0 again; the empty case needs no reset because nothing was incremented.
                this.activity.selectedPosition = -1;
            } else {
                this.activity.selectedPosition = -1;
                // Example: with three rows checked and maxSelectCount 5, posList holds three
                // positions and arrId is trimmed to its first three slots; with six checked, the
                // max-tips toast is shown instead.
                this.activity.presenter.deleteAlarms(posList, new RequestDelAlarmBean(java.util.Arrays.copyOf(arrId, posList.size())));
                return;
            }
            ToastUtils.show(instance, string);
        }
    }
}
