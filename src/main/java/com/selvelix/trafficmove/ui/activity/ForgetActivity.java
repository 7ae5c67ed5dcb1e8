/*
 * Resets a forgotten password. The user enters a phone number, requests a verification code, then
 * types the code and a new password twice. Requesting a code starts a 60-second countdown on
 * getCodeTV and asks the presenter to send one. Submitting checks the fields in a fixed order,
 * then sends the phone, the code and the MD5 hash of the new password. The presenter answers
 * through the view callbacks; a success message closes the screen, and onDestroy cancels the
 * countdown.
 */
package com.selvelix.trafficmove.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.request.RequestForgetPasswordBean;
import com.selvelix.trafficmove.contract.ForgetPasswordContract.ForgetPasswordView;
import com.selvelix.trafficmove.contract.ForgetPasswordContract;
import com.selvelix.trafficmove.presenter.ForgetPasswordPresenter;
import com.selvelix.trafficmove.utils.CryptoUtils;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.VerifyCodeTimer;

public class ForgetActivity extends BaseActivity
		implements ForgetPasswordView {

	/**
	 * Only confirmPassword starts as an empty string; the other three stay null until the first
	 * click reads the fields.
	 */
	private String phone, verifyCode, password, confirmPassword = "";

	/**
	 * 倒计时显示view
	 */
	@BindView(R.id.tv_get_verify_code) TextView getCodeTV;

	/**
	 * 编辑框
	 */
	@BindView(R.id.et_phone) EditText phoneET;
	@BindView(R.id.et_verify_code) EditText verifyET;
	@BindView(R.id.et_password) EditText pwdET;
	@BindView(R.id.et_password_ok) EditText pwdOkET;

	private VerifyCodeTimer countDownTimer;

	/**
	 * 逻辑执行者
	 */
	private ForgetPasswordContract.ForgetPasswordPresenter presenter;

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_layout_main);
		ButterKnife.bind(this);
		// The presenter receives this activity as its view, so its callbacks land in the show
		// methods below.
		presenter = new ForgetPasswordPresenter(this);
		initCountDownTimer();
	}

	@Override protected void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 60000 ms in total at 1000 ms per tick gives 60 ticks on getCodeTV.
	 */
	private void initCountDownTimer() {
		countDownTimer =
				new VerifyCodeTimer(getCodeTV, 60000L, 1000L);
	}

	@Override public void showPasswordError(String message) {
		ToastUtils.show(this, message);
	}

	/**
	 * Reaching this message ends the flow, so the activity finishes after the toast.
	 */
	@Override public void showPasswordMessage(String message) {
		ToastUtils.show(this, message);
		finish();
	}

	/**
	 * The presenter's message is placed straight into the verification code field.
	 */
	@Override public void showVerifyCodeSent(String message) {
		verifyET.setText(message);
	}

	@Override public void showCodeError(String message) {
		StringBuilder builder = new StringBuilder();

		builder.append("Forget showVerifyCodeError--->");
		builder.append(message);

		Logger.warn(builder.toString());
		ToastUtils.show(this, message);
	}

	/**
	 * Both ids share this handler, and the clicked view's id picks the branch.
	 */
	@OnClick({ R.id.btn_forget_ok, R.id.tv_get_verify_code })
	public void setForgetOkClick(View view) {
	  int id = view.getId();
		String message;

		switch (id) {
			case R.id.btn_forget_ok:
				phone = phoneET.getText().toString();
				verifyCode = verifyET.getText().toString();
				password = pwdET.getText().toString();
				confirmPassword = pwdOkET.getText().toString();

				// Only the first missing item is reported, in this order: phone, code, password,
				// confirmation, then a mismatch. For example, with the phone filled and the code
				// and both passwords empty, only the code prompt appears.
				if (!TextUtils.isEmpty(phone)) {
					int msgId;
					if (TextUtils.isEmpty(verifyCode)) {
						msgId = R.string.please_input_verification_code;
					} else if (TextUtils.isEmpty(password)) {
						msgId = R.string.please_setting_pwd;
					} else if (TextUtils.isEmpty(confirmPassword)) {
						msgId = R.string.please_confirm_pwd;
					} else if (password.equals(confirmPassword)) {
						RequestForgetPasswordBean forgetPassword =
								new RequestForgetPasswordBean();

						forgetPassword.setPhone(phone);
						forgetPassword.setAuthCode(verifyCode);
						// Only the hash leaves the screen; confirmPassword equals password on this
						// branch.
						forgetPassword.setNewPassword(CryptoUtils.md5(confirmPassword));

						presenter.submitForgetPassword(forgetPassword);
						// Leaving the switch here skips the toast below, so a valid submit shows
						// nothing until the presenter answers.
						break;
					} else {
						msgId = R.string.tips_two_passwords_are_inconsistent;
					}

					message = getString(msgId);
					ToastUtils.show(this, message);
				} else {
					message = getString(R.string.please_input_phone);
					ToastUtils.show(this, message);
					break;
				}
				break;
			case R.id.tv_get_verify_code:
				phone = phoneET.getText().toString();
				if (!TextUtils.isEmpty(this.phone)) {
					// The countdown starts before the request is made, whatever the request's
					// outcome.
					countDownTimer.start();
					presenter.requestVerifyCode(phone, 4);
				} else {

					String str = getString(R.string.please_input_phone);
					ToastUtils.show(this, str);
				}
				break;
			default:
				break;
		}
	}
}
