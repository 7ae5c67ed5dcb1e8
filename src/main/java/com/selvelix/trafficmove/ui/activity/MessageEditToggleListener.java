/*
 * Toggles the message screen between browsing and edit mode. Leaving edit mode clears the
 * adapter's checked items, restores the select-all label and hides the delete bar; entering it
 * shows the delete bar and puts the adapter into select mode. Either way the list is redrawn and
 * the edit button's label is swapped.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;

class MessageEditToggleListener implements View.OnClickListener {
    final MessageActivity activity;

    MessageEditToggleListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onClick(View v) {
        boolean editMode = false;
        if (this.activity.editMode) {
            Logger.warn("取消编辑");
            // Clearing the selection here means that re-entering edit mode starts with nothing
            // checked.
            if (!(this.activity.adapter == null || this.activity.adapter.checkedItems == null)) {
                this.activity.adapter.checkedItems.clear();
            }
            this.activity.selectStatusTV.setText(this.activity.getString(R.string.select_all_str));
            this.activity.deleteVG.setVisibility(View.GONE);
            this.activity.adapter.setSelectMode(false);
            this.activity.editTV.setText(this.activity.getString(R.string.edit_str));
            this.activity.refreshList();
        } else {
            Logger.warn("开始编辑");
            // With an empty list, edit mode is refused, and the early return keeps editMode false.
            if (this.activity.adapter.getData().size() == 0) {
                ToastUtils.show(CardApplication.getInstance(), this.activity.getString(R.string.not_data_str));
                return;
            }
            this.activity.deleteVG.setVisibility(View.VISIBLE);
            editMode = true;
            this.activity.adapter.setSelectMode(true);
            this.activity.refreshList();
            this.activity.editTV.setText(this.activity.getString(R.string.notice_cancel));
        }
        // Written last, so editMode turns true only after the delete bar and adapter have been set
        // up.
        this.activity.editMode = editMode;
    }
}
