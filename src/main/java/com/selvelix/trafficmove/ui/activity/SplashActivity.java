/*
 * Splash screen that checks for an app update before moving on. With no network it skips the check
 * and navigates at once. Otherwise AccountPresenter checks the current version name, then calls
 * showLastVersion or showNoUpdate. Both paths end in navigateAfterDelay, which posts
 * SplashNavigateTask.
 */
package com.selvelix.trafficmove.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.LastVersionBean;
import com.selvelix.trafficmove.bean.request.RequestVersionBean;
import com.selvelix.trafficmove.contract.LoginContract;
import com.selvelix.trafficmove.presenter.AccountPresenter;
import com.selvelix.trafficmove.utils.DeviceUtils;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

public class SplashActivity extends BaseActivity implements LoginContract.VersionView {
    private LoginContract.VersionPresenter presenter;

    Handler handler = new Handler();

    private void navigateAfterDelay(int delay) {
        // The post delay is always 0 ms; the int argument is handed to SplashNavigateTask instead.
        handler.postDelayed(new SplashNavigateTask(this, delay), 0L);
    }

    @Override
    public void showLastVersion(LastVersionBean bean) {
        // An updated value of 2 stores true, while 0 or any negative value stores false.
        boolean isNeedUpdate = bean.getUpdated() > 0;
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "app_version", isNeedUpdate);
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "app_updated", bean.getUpdated());
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "app_updated_url", bean.getUrl());
        // The raw updated value, not the boolean, is passed to SplashNavigateTask.
        navigateAfterDelay(bean.getUpdated());
    }

    @Override
    public void showNoUpdate() {
        navigateAfterDelay(0);
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout_main);
        presenter = new AccountPresenter(this);
        RequestVersionBean requestVersionBean = new RequestVersionBean(DeviceUtils.getVersionName(this));
        if (!NetworkUtils.isConnected(CardApplication.getInstance())) {
            navigateAfterDelay(0);
        } else presenter.checkVersion(requestVersionBean);
    }
}
