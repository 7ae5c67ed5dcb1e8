package com.selvelix.trafficmove.ui;

import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;

/**
 * Drawer listener for the main screen. A full close redraws the car card list. A full open is only
 * logged. Slide and state changes are ignored.
 */
class DrawerStateListener implements DrawerLayout.DrawerListener {

    final MainActivity activity;

    DrawerStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerStateChanged(int arg0) {
    }

    @Override
    public void onDrawerSlide(View arg0, float arg1) {
    }

    @Override
    public void onDrawerOpened(View arg0) {
        Log.i("drawer", "抽屉被完全打开了！");
    }

    @Override
    public void onDrawerClosed(View arg0) {
        // Redraws the list each time the drawer finishes closing.
        activity.refreshAdapter();
        Log.i("drawer", "抽屉被完全关闭了！");
    }
}
