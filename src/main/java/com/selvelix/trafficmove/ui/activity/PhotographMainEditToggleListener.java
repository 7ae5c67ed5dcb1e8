/*
 * Switches the photo list between viewing and edit mode. Cancelling clears the photoAdapter's
 * checkedStates, resets the select-all label, hides the delete bar and turns the adapter's edit
 * mode off; starting shows the delete bar and turns it on. Both paths redraw through
 * refreshAdapter and relabel the edit button.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;

class PhotographMainEditToggleListener implements View.OnClickListener {
    final PhotographMainListActivity activity;

    PhotographMainEditToggleListener(PhotographMainListActivity photographMainListActivity) {
        this.activity = photographMainListActivity;
    }

    @Override
    public void onClick(View view) {
        boolean editMode = false;
        if (this.activity.editMode) {
            Logger.warn("取消编辑");
            // Clearing the checked states here means the next edit session begins with no photos
            // selected.
            if (!(this.activity.photoAdapter == null || this.activity.photoAdapter.checkedStates == null)) {
                this.activity.photoAdapter.checkedStates.clear();
            }
            this.activity.selectStatusTV.setText(this.activity.getString(R.string.select_all_str));
            this.activity.deleteVG.setVisibility(View.GONE);
            this.activity.photoAdapter.setEditMode(false);
            this.activity.editBtnTV.setText(this.activity.getString(R.string.edit_str));
            this.activity.refreshAdapter();
        } else {
            Logger.warn("开始编辑");
            // An empty photo list blocks edit mode: the toast shows and the early return leaves
            // editMode false.
            if (this.activity.photoAdapter.getData().size() == 0) {
                ToastUtils.show(CardApplication.getInstance(), this.activity.getString(R.string.not_data_str));
                return;
            }
            this.activity.deleteVG.setVisibility(View.VISIBLE);
            editMode = true;
            this.activity.photoAdapter.setEditMode(true);
            this.activity.refreshAdapter();
            this.activity.editBtnTV.setText(this.activity.getString(R.string.notice_cancel));
        }
        // Set after the UI changes, so the flag turns true only once the delete bar and adapter
        // are in edit mode.
        this.activity.editMode = editMode;
    }
}
