/*
 * Runs the login screen against AccountPresenter, which answers through the three LoginContract
 * view interfaces implemented here. All five clickable views route to setClick, which toggles
 * input mode, requests a code, opens other screens, or validates and submits the login. A version
 * check runs in onCreate and again when the unknown-sources settings screen returns.
 * showLastVersion then offers the update, or a route to that screen when installs are not yet
 * allowed.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.LastVersionBean;
import com.selvelix.trafficmove.bean.LoginBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestRebuildBean;
import com.selvelix.trafficmove.bean.request.RequestVersionBean;
import com.selvelix.trafficmove.contract.LoginContract;
import com.selvelix.trafficmove.presenter.AccountPresenter;
import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.CryptoUtils;
import com.selvelix.trafficmove.utils.DeviceUtils;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.RegexUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.VerifyCodeTimer;

/**
 * Login with phone and password (loginType 0) or with an SMS code (loginType 1, code type 2). Checks
 * for an app update on entry; an update (updated 2 = forced) is downloaded with progress and installed.
 */
public class LoginActivity extends BaseActivity implements LoginContract.LoginView, LoginContract.LoginErrorView, LoginContract.VersionView {
    private static final int REQUEST_INSTALL_PERMISSION = 1;
    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to this activity, so an
     * older instance's destruction cannot unset a newer one.
     */
    public static LoginActivity instance;

    @BindView(R.id.et_phone)
    EditText phoneET;
    @BindView(R.id.et_password)
    EditText pwdET;
    @BindView(R.id.tv_get_verify_code)
    TextView verifyCodeTV;
    AccountPresenter verifyPresenter;
    ProgressDialog progressDialog;
    ProgressBar progressBar;
    AlertDialog dialog;
    private VerifyCodeTimer countDownTimer;
    /**
     * False means password mode; submit reads it to choose md5 hashing and the login type.
     */
    private boolean codeLogin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout_main);
        ButterKnife.bind(this);
        instance = this;
        verifyPresenter = new AccountPresenter(this);
        countDownTimer = new VerifyCodeTimer(verifyCodeTV, 60000L, 1000L);
        checkVersion();
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void checkVersion() {
        // Sends the installed version name; replies come back through the VersionView methods
        // below.
        verifyPresenter.checkVersion(new RequestVersionBean(DeviceUtils.getVersionName(this)));
    }

    @OnClick({R.id.tv_login_mode, R.id.tv_get_verify_code, R.id.tv_register, R.id.tv_forget, R.id.btn_login})
    public void setClick(View view) {
        String phone = phoneET.getText().toString();
        String value = pwdET.getText().toString();
        switch (view.getId()) {
            case R.id.tv_login_mode:
                // Each toggle clears the field and swaps hint, input type and code-button
                // visibility, so text typed for one mode is not submitted in the other.
                codeLogin = !codeLogin;
                ((TextView) view).setText(codeLogin ? R.string.login_by_password : R.string.login_by_code);
                pwdET.setText("");
                pwdET.setHint(codeLogin ? R.string.please_input_verification_code : R.string.login_password_hint);
                pwdET.setInputType(codeLogin ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                verifyCodeTV.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_get_verify_code:
                // An invalid number only gets a toast; a valid one starts the countdown before the
                // code request is sent.
                if (!RegexUtils.isMobile(phone)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.login_toast_phone));
                } else {
                    countDownTimer.start();
                    verifyPresenter.loginByCode(phone, 2);
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.btn_login:
                // Checks run in order: empty fields, then phone format, then connectivity. Only
                // when all pass are the dialog, timer and request started.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(value)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.login_toast_tip));
                } else if (!RegexUtils.isMobile(phone)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.login_toast_phone));
                } else if (!NetworkUtils.isConnected(this)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.check_network));
                } else {
                    progressDialog = ProgressDialog.show(this, "", getString(R.string.login_ing), true);
                    new LoginCountdownTimer(this, 30000L, 1000L).start();
                    // A code is sent as typed; a password is sent only as its CryptoUtils.md5
                    // value.
                    verifyPresenter.loginByPassword(phone, codeLogin ? value : CryptoUtils.md5(value), codeLogin ? 1 : 0);
                }
                break;
        }
    }

    @Override
    public void onRegisterSucceeded(Root<LoginBean> root) {
        // Opens MainActivity with logintype "login" in the extras and finishes this screen, so
        // Back does not return to login.
        if (progressDialog != null) progressDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("logintype", "login");
        ActivityUtils.startActivity(this, MainActivity.class, bundle);
        finish();
    }

    /**
     * Leaves the progress dialog open; in this class only onRegisterSucceeded and showLoginStatus
     * dismiss it. The reply goes to the presenter with a RequestRebuildBean built from 1.
     */
    @Override
    public void onLoginSucceeded(Root<LoginBean> root) {
        // the saved IM token was refused: fetch a new one
        verifyPresenter.onLoginResult(root, new RequestRebuildBean(1));
    }

    @Override
    public void showLoginMessage(String code) {
        pwdET.setText(code);
    }

    @Override
    public void showLoginFailure(String message) {
        ToastUtils.showToast(getApplicationContext(), message);
    }

    @Override
    public void showLoginStatus(String message, int code) {
        if (progressDialog != null) progressDialog.dismiss();
        ToastUtils.showToast(getApplicationContext(), message);
    }

    /** Download progress, 0..100 (from the download thread). */
    @Override
    public void onLoginCode(int progress) {
        // ProgressUpdater is posted with runOnUiThread so the view change happens on the main
        // thread.
        runOnUiThread(new ProgressUpdater(this, progress));
    }

    /** Download finished with the APK's path, or failed with null. */
    @Override
    public void showLoginWarning(String apkPath) {
        // dialog must already be set, since it is dismissed for both outcomes; installApk runs
        // only for a non-null path.
        dialog.dismiss();
        if (apkPath != null) AccountPresenter.installApk(this, apkPath);
    }

    @Override
    public void showLastVersion(LastVersionBean bean) {
        // Only 0 returns early; any other value shows the dialog. Only 2 removes both cancelling
        // and the Cancel button.
        if (bean.getUpdated() == 0) return;
        // Without install permission, the confirm button goes to LoginVersionDialogListener and
        // the message becomes login_install_msg. With permission, LoginUpgradeDialogListener
        // receives the bean.
        boolean allowed = checkInstallPermission();
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.login_update_title)
                .setMessage(allowed ? R.string.login_update_msg : R.string.login_install_msg)
                .setCancelable(bean.getUpdated() != 2)
                .setPositiveButton(R.string.settings_text_confirm, allowed ? new LoginUpgradeDialogListener(this, bean) : new LoginVersionDialogListener(this));
        if (bean.getUpdated() != 2) builder.setNegativeButton(R.string.settings_text_cancel, new LoginDialogDismissListener(this));
        builder.show();
    }

    @Override
    public void showNoUpdate() {
    }

    boolean checkInstallPermission() {
        // Before Android O there is no per-app install permission, so true is returned; from O on,
        // canRequestPackageInstalls decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    void openUnknownSourcesSettings() {
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName())), REQUEST_INSTALL_PERMISSION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code re-runs the version check, so the dialog is rebuilt with the permission
        // as it now stands.
        if (requestCode == REQUEST_INSTALL_PERMISSION) checkVersion();
    }
}
