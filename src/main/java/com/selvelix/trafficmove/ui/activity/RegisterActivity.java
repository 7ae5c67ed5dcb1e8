/*
 * Registration screen: the user enters a phone number, a password and a verification code. setCode
 * requests a code through the presenter and starts a 60-second countdown on the code button.
 * setRegister validates the form, shows a progress dialog and sends the phone number, an MD5 of
 * the password and the code. The presenter reports back through the three VerifyCodeView
 * callbacks, which toast, close the dialog, fill the code field or finish the screen.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.contract.VerifyCodeContract;
import com.selvelix.trafficmove.presenter.RegisterPresenterImpl;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.RegexUtils;
import com.selvelix.trafficmove.utils.CryptoUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.VerifyCodeTimer;

public class RegisterActivity extends BaseActivity implements VerifyCodeContract.VerifyCodeView {
    @BindView(R.id.et_verify_code)
    EditText authCodeET;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    private VerifyCodeContract.VerifyCodePresenter presenter;
    /**
     * Stays null until setRegister passes every check, which is why each callback null-checks it
     * before dismissing.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.et_phone)
    EditText phoneET;
    @BindView(R.id.et_password)
    EditText pwdET;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_get_verify_code)
    TextView verifyCodeTV;
    private String phoneNumber = "";
    private String password = "";
    private String authCode = "";
    private VerifyCodeTimer countDownTimer;

    @Override
    public void showCodeSent(String msg) {
        ToastUtils.showToast(getApplicationContext(), msg);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Only this callback closes the screen; showCodeError leaves it open for another attempt.
        finish();
    }

    @Override
    public void showCodeError(String error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(getApplicationContext(), error);
    }

    @Override
    public void showVerifySuccess(String verifyCode) {
        ToastUtils.showToast(getApplicationContext(), getString(R.string.register_verigycode_is) + verifyCode);
        Logger.warn("WPTAG", "showVerifyCode");
        // Filling the field means setRegister will read this code from authCodeET without the user
        // typing it.
        authCodeET.setText(verifyCode);
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_main);
        // Binding must come before the timer is built, because VerifyCodeTimer is given
        // verifyCodeTV, which is null until bind runs.
        ButterKnife.bind(this);
        presenter = new RegisterPresenterImpl(this);
        // 60000 ms total with 1000 ms ticks gives 60 one-second steps on the code button.
        countDownTimer = new VerifyCodeTimer(verifyCodeTV, 60000L, 1000L);
        // LinkMovementMethod makes any links in the protocol text respond to taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Cancelling stops the timer from updating the button after the activity is destroyed.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_get_verify_code})
    public void setCode(View view) {
        phoneNumber = phoneET.getText().toString();
        // Only emptiness is checked here, not RegexUtils.isMobile, so a malformed number still
        // starts the countdown.
        if (TextUtils.isEmpty(this.phoneNumber)) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.register_getcode_str));
        } else if (NetworkUtils.isConnected(this)) {
            // The countdown starts before the request is sent, so it runs even if the request
            // fails.
            countDownTimer.start();
            presenter.requestVerifyCode(phoneNumber, 1);
        } else {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.check_network));
        }
    }

    @OnClick({R.id.btn_register})
    public void setRegister(View view) {
        phoneNumber = phoneET.getText().toString();
        password = pwdET.getText().toString();
        authCode = authCodeET.getText().toString();
        // The protocol checkbox is tested before the fields, so an empty form with the box
        // unchecked shows the protocol toast.
        if (!cbProtocol.isChecked()) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.check_user_protocol));
            return;
        }
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(password) || TextUtils.isEmpty(authCode)) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.login_toast_tip));
        } else if (!RegexUtils.isMobile(phoneNumber)) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.login_toast_phone));
        } else if (NetworkUtils.isConnected(this)) {
            // The dialog stays up until a presenter callback dismisses it.
            progressDialog = ProgressDialog.show(this, "", getString(R.string.register_title_tips), true);
            // Only the MD5 of the password goes to the presenter; the plain text stays in the
            // password field.
            presenter.requestVerify(phoneNumber, CryptoUtils.md5(password), authCode);
        } else {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.check_network));
        }
    }
}
