/*
 * Toggles PreviewListActivity between normal and edit mode. It switches the delete bar, the
 * adapter's edit mode and the button text, then flips isDeleting at the end.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;

class PreviewListEditClickListener implements View.OnClickListener {
    PreviewListEditClickListener(PreviewListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (this.activity.isDeleting) {
            Logger.warn("取消编辑");
            // Leaving edit mode drops all checked rows and resets the select-all label, so the
            // next edit session starts with nothing selected.
            if (this.activity.adapter != null && this.activity.adapter.checkedStates != null)
                this.activity.adapter.checkedStates.clear();
            this.activity.selectStatusTV.setText(this.activity.getString(R.string.select_all_str));
            this.activity.deleteVG.setVisibility(View.GONE);
            this.activity.adapter.setEditMode(false);
            this.activity.editTV.setText(this.activity.getString(R.string.edit_str));
            this.activity.refreshAdapter();
        } else {
            Logger.warn("开始编辑");
            // Entering edit mode on an empty list shows a toast and returns before isDeleting
            // flips, so the activity stays out of edit mode.
            if (this.activity.adapter.getData().size() == 0) {
                ToastUtils.showToast(CardApplication.getInstance(), this.activity.getString(R.string.not_data_str));
                return;
            }
            this.activity.deleteVG.setVisibility(View.VISIBLE);
            this.activity.adapter.setEditMode(true);
            this.activity.refreshAdapter();
            this.activity.editTV.setText(this.activity.getString(R.string.notice_cancel));
        }
        this.activity.isDeleting = !this.activity.isDeleting;
    }

    final PreviewListActivity activity;
}
