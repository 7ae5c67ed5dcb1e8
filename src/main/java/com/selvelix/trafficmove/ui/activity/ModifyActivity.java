/*
 * Password-change screen. onCreate binds the views, creates the presenter and sets up the title
 * bar. setModifyOk checks both inputs, passes each through CryptoUtils.md5 into a
 * RequestModifyBean and hands it to the presenter. The presenter reports back through showSuccess
 * or showError.
 */
package com.selvelix.trafficmove.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.request.RequestModifyBean;
import com.selvelix.trafficmove.contract.ModifyContract;
import com.selvelix.trafficmove.presenter.ModifyPasswordPresenter;
import com.selvelix.trafficmove.utils.CryptoUtils;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;

public class ModifyActivity extends BaseActivity implements ModifyContract.ModifyView {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.input_modify_pwd)
    EditText pwdOldET;
    @BindView(R.id.input_modify_pwdnew)
    EditText pwdNewET;
    private ModifyContract.ModifyPresenter presenter;
    private String newPassword = "";

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_layout_main);
        ButterKnife.bind(this);
        presenter = new ModifyPasswordPresenter(this);
        initTitleBar();
    }

    private void initTitleBar() {
        titleView.setTitle(getString(R.string.modify_password));
        titleView.setLeftButton(getString(R.string.back), new ModifyBackClickListener(this));
    }

    @Override
    public void showError(String error) {
        Logger.warn("modifyError---> " + error);
        ToastUtils.show(this, error);
    }

    /**
     * Closes the screen after a successful change; showError instead leaves it open with the
     * inputs kept.
     */
    @Override
    public void showSuccess(String success) {
        Logger.warn("修改密码成功");
        ToastUtils.show(this, success);
        finish();
    }

    /**
     * Stops with a toast at the first empty field, the old password being checked first, and sends
     * a request only when both are non-empty. Example: old "a" with an empty new field shows the
     * new-password prompt and sends nothing.
     */
    @OnClick(R.id.btn_modify_btn)
    public void setModifyOk(View v) {
        String oldPwd = pwdOldET.getText().toString();
        newPassword = pwdNewET.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.show(this, getString(R.string.please_input_old_pwd));
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(this, getString(R.string.please_input_new_pwd));
            return;
        }
        RequestModifyBean bean = new RequestModifyBean();
        bean.setOldPassword(CryptoUtils.md5(oldPwd));
        bean.setNewPassword(CryptoUtils.md5(newPassword));
        presenter.requestModify(bean);
    }
}
