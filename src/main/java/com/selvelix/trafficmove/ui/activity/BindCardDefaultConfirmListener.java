/*
 * Runs when OK is pressed on the delete dialog built by BindCardCardActionListener, and reaches
 * the activity through that listener's activity field. The shared CustomDialog instance is
 * dismissed first, then the progress dialog is shown.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.CardDetailsBean;
import com.selvelix.trafficmove.bean.request.RequestBindCarDefaultBean;

import org.android.dialog.fragment.CustomDialog;

/**
 * Positive-button handler for the delete dialog. It closes the dialog, shows progress, then sends a
 * delete request for the given card.
 */
class BindCardDefaultConfirmListener implements View.OnClickListener {
    final  BindCardCardActionListener listener;
    final  CardDetailsBean bean;

    BindCardDefaultConfirmListener(BindCardCardActionListener cardCardActionListener, CardDetailsBean cardDetailsBean) {
        this.listener = cardCardActionListener;
        this.bean = cardDetailsBean;
    }

    @Override
    public void onClick(View v) {
        CustomDialog.getInstance().dismiss();
        // Kept in activity.progressDialog rather than a local so code handling the presenter's
        // result can dismiss it; the final true makes the spinner indeterminate.
        listener.activity.progressDialog = ProgressDialog.show(
                        listener.activity,
                        "",
                        listener.activity.getString(R.string.loading), true);
        // Only the captured card's car id is sent, wrapped in a RequestBindCarDefaultBean.
        listener.activity.presenter.onDefaultBindSuccess(new RequestBindCarDefaultBean(bean.getCarId()));
    }
}
