/*
 * Click handler that finishes the NavigationActivity it was created with, regardless of which view
 * was clicked.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class NavigationCloseListener implements View.OnClickListener {
    final NavigationActivity activity;

    NavigationCloseListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
