/*
 * Guards the add-card button of the card list: administrators, and users whose list is still
 * empty, go to the binding screen; everyone else gets a toast.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.ToastUtils;

class BindCardListAddListener implements View.OnClickListener {
    final BindCardListActivity activity;
    final boolean isAdmin;

    BindCardListAddListener(BindCardListActivity bindCardListActivity, boolean z) {
        this.activity = bindCardListActivity;
        this.isAdmin = z;
    }

    @Override
    public void onClick(View v) {
        // Example: a non-admin with one bound card sees the not-admin toast, while the same user
        // with zero cards may bind a first one.
        if (this.isAdmin || this.activity.cardList.size() <= 0) {
            ActivityUtils.startActivity(this.activity, BindCardActivity.class);
        } else {
            ToastUtils.show(this.activity.getApplicationContext(), this.activity.getString(R.string.not_admin_str));
        }
    }
}
