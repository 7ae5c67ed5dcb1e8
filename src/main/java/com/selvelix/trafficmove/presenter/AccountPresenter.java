/*
 * Drives the app's account flows: login by password, by verification code or by saved token,
 * logout, fetching a chat token, version checks, and APK download and install. Each network method
 * builds an Rx call on a repository and caps it with a timeout. The call runs on a new thread,
 * delivers on the Android main thread, and hands its outcome to a subscriber given this presenter,
 * which calls back into the view fields set in the constructor. saveLoginInfo stores a successful
 * login in shared preferences, notifies the login view and then connects RongIMClient. logout
 * clears the login flag and restarts at the login screen.
 */
package com.selvelix.trafficmove.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.LoginBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestRebuildBean;
import com.selvelix.trafficmove.bean.request.RequestVersionBean;
import com.selvelix.trafficmove.contract.LoginContract.LoginApi;
import com.selvelix.trafficmove.contract.LoginContract.LoginErrorView;
import com.selvelix.trafficmove.contract.LoginContract.LoginPresenter;
import com.selvelix.trafficmove.contract.LoginContract.LoginStatusView;
import com.selvelix.trafficmove.contract.LoginContract.LoginView;
import com.selvelix.trafficmove.contract.LoginContract.LogoutApi;
import com.selvelix.trafficmove.contract.LoginContract.LogoutView;
import com.selvelix.trafficmove.contract.LoginContract.TokenView;
import com.selvelix.trafficmove.contract.LoginContract.VersionApi;
import com.selvelix.trafficmove.contract.LoginContract.VersionPresenter;
import com.selvelix.trafficmove.contract.LoginContract.VersionView;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.api2.LoginRepository;
import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.ui.activity.LoginActivity;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.DeviceUtils;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.RongConnectManager;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ThreadUtils;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountPresenter implements LoginPresenter, LogoutView, VersionPresenter, LoginStatusView{
    private VersionApi versionApi;
    private LoginApi accountApi;
    private LogoutApi sessionApi;

    /**
     * Each view field stays null unless the constructor's argument implements that interface, so a
     * caller must pass a view that implements every interface its requests call back into.
     */
    LoginView loginView;
    TokenView sessionView;
    VersionView versionView;
    LoginErrorView downloadView;

    /**
     * Three separate LoginRepository instances back the three api fields. The one view object is
     * tested against each interface on its own, so an activity that implements several interfaces
     * fills several fields.
     */
    public AccountPresenter(Object view) {
        accountApi = new LoginRepository();
        sessionApi = new LoginRepository();
        versionApi = new LoginRepository();

        if (view instanceof LoginView) {
            loginView = (LoginView) view;
        }
        if (view instanceof TokenView) {
            sessionView = (TokenView) view;
        }
        if (view instanceof VersionView) {
            versionView = (VersionView) view;
        }
        if (view instanceof LoginErrorView) {
            downloadView = (LoginErrorView) view;
        }
    }

    /**
     * Opens the system package installer for the APK at filePath. FLAG_ACTIVITY_NEW_TASK lets it
     * start from a non-Activity context. On API 24 and later a file Uri cannot be handed to
     * another app, so the file goes through a FileProvider content Uri with temporary grants;
     * older versions use the raw file Uri after making the file world-readable.
     */
    public static void installApk(Context context, String filePath) {
        // Logs only the directory part: "/sdcard/app/x.apk" gives "/sdcard/app/"; a path with no
        // '/' gives lastIndexOf -1, so substring(0, 0) logs an empty string.
        Logger.warn("install-------->"+filePath.substring(0,filePath.lastIndexOf('/')+1));
        File file = new File(filePath);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The setFlags call above replaces all existing flags, so the grant flags must be
            // added after it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority must match a provider declared in the manifest whose paths cover this
            // file, otherwise getUriForFile throws IllegalArgumentException.
            Uri  contentUri = FileProvider.getUriForFile(context, "com.selvelix.trafficmove.fileProvider",file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }else {
                try {
                    // the installer reads the file path directly here, so make the file readable to it
                    Process process = Runtime.getRuntime().exec(new String[]{"chmod", "644", file.getCanonicalPath()});
                    try {
                        // Waits so the permission change is finished before the installer reads
                        // the file; destroy in finally releases the process either way.
                        process.waitFor();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag instead of dropping it, so code further up
                        // can still see the interruption.
                        Thread.currentThread().interrupt();
                    } finally {
                        process.destroy();
                    }
                } catch (IOException e) {
                    // A failed chmod is only logged; the install intent is still sent.
                    e.printStackTrace();

                }
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Returns with no side effects on a null result. Otherwise it stores the whole payload as
     * JSON, then each field under its own key, and sets isLogin. It tells the login view
     * registration succeeded before the RongIMClient connection starts, so the view hears of
     * success before the connection outcome is known.
     */
    void saveLoginInfo(Root<LoginBean> result) {
        if (result == null) {
            return;
        }
        LoginBean loginBean = result.getData();
        String jsonString = JsonUtils.toJson(loginBean);
        Logger.warn("login-->" + jsonString);
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "login_success_data", jsonString);

        Logger.warn("ApiManager-jsonString-TOKEN======================" + loginBean.getToken());
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "token", loginBean.getToken());
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "RyToken", loginBean.getRyToken());
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "phone", loginBean.getPhone());
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "icon", loginBean.getIcon());
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "userId", loginBean.getUserId());
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "allowCars", loginBean.isAllowCars());
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "sex", loginBean.getSex());
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "username", loginBean.getName());
        // isLogin is the flag that logout sets back to false; phone and token saved above are what
        // reloadLogin reads.
        SharedPrefsUtils.putPreference(CardApplication.getInstance(),"isLogin",true);
        loginView.onRegisterSucceeded(result);

        // The connection outcome arrives later in RongLoginCallback, which keeps this same result
        // for its token-incorrect path.
        RongIMClient.connect(loginBean.getRyToken(), new RongLoginCallback(result));
    }

    /**
     * Returns true only when filePath names an existing regular file and delete removes it.
     * Directories and missing paths return false without being touched, and each outcome is
     * logged.
     */
    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Logger.warn("Copy_Delete.deleteSingleFile: 删除单个文件" + filePath + "成功！");
                return true;
            } else {
                Logger.warn("删除单个文件" + filePath + "失败！");
                return false;
            }
        } else {
            Logger.warn("删除单个文件失败：" + filePath + "不存在！");
            return false;
        }
    }

    /**
     * Sends the server logout with a 30-second timeout and passes the outcome to LogoutSubscriber.
     */
    @Override
    public void onLogout() {
        sessionApi.logout()
                .timeout(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogoutSubscriber(this));
    }

    /**
     * Requests a chat token with body after login; the earlier login result travels with the
     * response into RyTokenSubscriber.
     */
    @Override
    public void onLoginResult(Root<LoginBean> result,RequestRebuildBean body) {
        accountApi.fetchRongTokenForLogin(body)
                .timeout(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RyTokenSubscriber(this, result));
    }

    /**
     * Sets os to 1 before sending, skipping that step when body is null, which is still passed on.
     * It allows 50 seconds, longer than the 30 used by the other calls.
     */
    @Override
    public void checkVersion(RequestVersionBean body) {
        if (body != null) body.setOs(1);
        versionApi.requestVersion(body)
                .timeout(50L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LastVersionSubscriber(this));
    }

    @Override
    public void showStatusMessage(String url) {
        Logger.warn("开始下载..." + url);
        ThreadUtils.execute(new ApkDownloadTask(this, url));
    }

    @Override
    public void loginByCode(String phone, int verifyCode)  {
        accountApi.fetchLoginVerifyCode(phone, verifyCode)
                .timeout(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginVerifyCodeSubscriber(this));
    }

    @Override
    public void loginByPassword(String phone, String value, int loginType) {
        // The device id from DeviceUtils is sent with the phone, value and login type, along with
        // the fixed argument 1.
        String deviceId = DeviceUtils.getDeviceId(CardApplication.getInstance());
        accountApi.requestRegister(phone, value, loginType, 1, deviceId)
                .timeout(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber(this));
    }

    @Override
    public void reloadLogin() {
        String loginName = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "phone", "");
        String cacheKey = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "token", "");

        if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(cacheKey)) {
            accountApi.requestLogin(loginName, cacheKey, 1)
                    .timeout(30L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AutoLoginSubscriber(this));
        }
    }
    /**
     * A local logout that makes no server call: it clears isLogin and disconnects through
     * RongConnectManager. It then opens LoginActivity from whichever of MainActivity or
     * LoginActivity is alive, falling back to the application context, and finishes both. The new
     * screen is requested while a live activity can still serve as its context.
     */
    public void logout() {
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "isLogin", false);
        RongConnectManager.getInstance().logout();
        BaseActivity context = MainActivity.instance;
        if (context == null) context = LoginActivity.instance;
        ActivityUtils.startActivity(context != null ? context : CardApplication.getInstance(), LoginActivity.class);
        if (MainActivity.instance != null) MainActivity.instance.finish();
        if (LoginActivity.instance != null) LoginActivity.instance.finish();
    }

    /**
     * Receives the RongIMClient connect outcome started by saveLoginInfo and holds that login
     * result for the token-incorrect path.
     */
    class RongLoginCallback extends RongIMClient.ConnectCallback {

        private Root<LoginBean> root;

        public RongLoginCallback(Root<LoginBean> root) {
            this.root = root;
        }

        @Override
        public void onTokenIncorrect() {
            Logger.warn("---------onTokenIncorrect-------");
            loginView.onLoginSucceeded(root);
        }

        @Override
        public void onSuccess(String s) {
            Logger.warn("rong onSuccess----id-->"+s);
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "ryUserId", s);
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            Logger.prependCallerInfo("rong onError -->"+errorCode);
        }

    }
}
