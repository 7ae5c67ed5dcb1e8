/*
 * Runnable that picks the screen shown after the splash: MainActivity when a saved login flag is
 * set and loginType is not 2, otherwise LoginActivity, then finishes the splash activity.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

class SplashNavigateTask implements Runnable {
    final int loginType;
    final SplashActivity activity;

    SplashNavigateTask(SplashActivity splashActivity, int loginType) {
        this.activity = splashActivity;
        this.loginType = loginType;
    }

    @Override
    public void run() {
        // Reads the isLogin preference, which defaults to false when it was never saved.
        boolean saveLoginStatus = (Boolean) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "isLogin", false);
        // For example, a saved login with loginType 2 still goes to LoginActivity.
        if (saveLoginStatus && this.loginType != 2) {
            Bundle bundle = new Bundle();
            // MainActivity receives logintype = "splash" in its extras.
            bundle.putString("logintype", "splash");
            ActivityUtils.startActivity(this.activity, MainActivity.class, bundle);
        } else {
            this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
        }
        // Finishing after either start takes the splash screen off the back stack.
        this.activity.finish();
    }
}
