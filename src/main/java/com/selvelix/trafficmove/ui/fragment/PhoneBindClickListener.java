package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.request.MultiDeviceBean;
import com.selvelix.trafficmove.utils.ToastUtils;

class PhoneBindClickListener  implements View.OnClickListener {

    final MeFragment fragment;
    final   com.hb.dialog.myDialog.l dialog;

    PhoneBindClickListener(MeFragment paramContructor, com.hb.dialog.myDialog.l dialog) {
        this.fragment = paramContructor;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View arg0) {
        // Only an f() value of exactly 11 characters is accepted. Otherwise a toast shows and b()
        // is not called. f() is read again for the bean.
        if (this.dialog.f().length() != 11) {
            ToastUtils.showToast(this.fragment.context, this.fragment.getString(R.string.please_input_correct_phone));
        } else {
            MultiDeviceBean bean = new MultiDeviceBean(this.dialog.f());
            this.fragment.versionPresenter.addMultiDevice(bean);
            this.dialog.b();
        }
    }
}
