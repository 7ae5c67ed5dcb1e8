/*
 * Handles bottom-tab selection. The checked radio id is mapped to the static
 * MainActivity.currIndex: 0 home, 1 location, 2 control, 3 me. Tabs 1 and 2 need
 * AppPrefs.checkDeviceEnabled; if that fails, the activity re-checks its radio button. When
 * currIndex differs from the committed MainActivity.tabIndex, the matching broadcasts are sent.
 * tabIndex is then updated and switchFragment called, unless the control tab was chosen while the
 * device function is off.
 */
package com.selvelix.trafficmove.ui;

import android.content.Intent;
import android.widget.RadioGroup;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    MainTabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int tabID) {
        boolean jumpTo = false;
        // An id outside these four leaves currIndex at its previous value, so the checks below act
        // on the last known tab.
        switch (tabID) {
            case R.id.rb_home:
                MainActivity.currIndex = 0;
                break;
            case R.id.rb_location:
                MainActivity.currIndex = 1;
                break;
            case R.id.rb_control:
                MainActivity.currIndex = 2;
                break;
            case R.id.rb_me:
                MainActivity.currIndex = 3;
                break;
        }
        if ((MainActivity.currIndex == 1 || MainActivity.currIndex == 2) && !AppPrefs.checkDeviceEnabled(activity)) {
            // Reverts the visible selection. tabIndex is left unchanged here, so no fragment
            // switch happens.
            activity.checkRadioButton();
        } else {
            if (MainActivity.tabIndex != MainActivity.currIndex) {
                // On every real tab change while the function is enabled, one careye broadcast
                // goes out: "in" for index 2, "out" for every other index.
                if (AppPrefs.isFunctionEnabledOnDevice()) {
                    activity.sendBroadcast(new Intent(MainActivity.currIndex == 2 ? "wwc2.chanded_careye_in.ACTION"
                            : "wwc2.chanded_careye_out.ACTION"));
                }
                if (MainActivity.currIndex == 3) {
                    activity.sendBroadcast(new Intent("wwc2.chanded_me.ACTION"));
                }
                if (MainActivity.currIndex == 0) {
                    activity.sendBroadcast(new Intent("wwc2.chanded_home.ACTION"));
                }
                Logger.warn("currIndex --->" + MainActivity.currIndex);
                // Choosing the control tab with the function disabled shows a toast and reverts
                // the selection instead of switching.
                if (!AppPrefs.isFunctionEnabledOnDevice() && MainActivity.currIndex == 2) {
                    ToastUtils.showToast(CardApplication.getInstance(), activity.getString(R.string.please_enable_disable_function_on_device));
                    activity.checkRadioButton();
                } else {
                    jumpTo = true;
                }
                if (jumpTo) {
                    // tabIndex is committed before switchFragment, so the next selection compares
                    // against the tab now shown.
                    MainActivity.tabIndex = MainActivity.currIndex;
                    activity.switchFragment();
                }
            }
        }
    }
}
