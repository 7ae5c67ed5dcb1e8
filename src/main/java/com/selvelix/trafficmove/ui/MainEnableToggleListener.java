/*
 * Closes the shared CustomDialog, then sends a set-parameter request through the activity's
 * carPresenter. The request carries the serial number from AppPrefs and an enabled flag taken from
 * the bean.
 */
package com.selvelix.trafficmove.ui;

import android.view.View;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.bean.CarEnabledBean;
import com.selvelix.trafficmove.bean.request.SetParamBean;

import org.android.dialog.fragment.CustomDialog;

class MainEnableToggleListener implements View.OnClickListener {
    final MainActivity activity;
    final CarEnabledBean bean;

    MainEnableToggleListener(MainActivity activity, CarEnabledBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        CustomDialog.getInstance().dismiss();
        SetParamBean paramBean = new SetParamBean();
        paramBean.setSerNo(AppPrefs.getSerialNo());
        // The flag is 1 only when the bean's enabled value is exactly 1. Any other value, such as
        // 0 or 2, sends 0.
        paramBean.setEnabled(bean.getData().getEnabled() != 1 ? 0 : 1);
        activity.carPresenter.requestSetParam(paramBean);
    }
}
