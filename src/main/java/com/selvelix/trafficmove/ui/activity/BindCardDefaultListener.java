/*
 * Handles the confirm button of a card dialog. It closes the dialog, shows a blocking loading
 * indicator on the owning activity, and passes a request built from the card's car id to that
 * activity's secondaryPresenter.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.CardDetailsBean;
import com.selvelix.trafficmove.bean.request.RequestBindCarDefaultBean;

import org.android.dialog.fragment.CustomDialog;

class BindCardDefaultListener implements View.OnClickListener {
    final CardDetailsBean cardDetails;
    final BindCardCardActionListener owner;

    BindCardDefaultListener(BindCardCardActionListener bindCardCardActionListener, CardDetailsBean cardDetailsBean) {
        this.owner = bindCardCardActionListener;
        this.cardDetails = cardDetailsBean;
    }

    @Override
    public void onClick(View view) {
        CustomDialog.getInstance().dismiss();
        // Stored on the activity rather than kept locally, so code outside this listener can reach
        // and dismiss it; the true argument makes the progress indeterminate.
        this.owner.activity.progressDialog = ProgressDialog.show(this.owner.activity, "", this.owner.activity.getString(R.string.loading), true);
        RequestBindCarDefaultBean bindCarDefaultBean = new RequestBindCarDefaultBean(this.cardDetails.getCarId());
        this.owner.activity.secondaryPresenter.onDefaultBindFailed(bindCarDefaultBean);
    }
}
