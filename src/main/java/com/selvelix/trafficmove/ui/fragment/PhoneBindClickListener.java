package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.request.MultiDeviceBean;
import com.selvelix.trafficmove.utils.ToastUtils;

class PhoneBindClickListener  implements View.OnClickListener {

    final MeFragment fragment;
    final   com.hb.dialog.myDialog.MyAlertInputDialog dialog;

    PhoneBindClickListener(MeFragment paramContructor, com.hb.dialog.myDialog.MyAlertInputDialog dialog) {
        this.fragment = paramContructor;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View arg0) {
        // Only a getResult() value of exactly 11 characters is accepted. Otherwise a toast shows and dismiss()
        // is not called. getResult() is read again for the bean.
        if (this.dialog.getResult().length() != 11) {
            ToastUtils.showToast(this.fragment.context, this.fragment.getString(R.string.please_input_correct_phone));
        } else {
            MultiDeviceBean bean = new MultiDeviceBean(this.dialog.getResult());
            this.fragment.versionPresenter.switchDevice(bean);
            this.dialog.dismiss();
        }
    }
}
