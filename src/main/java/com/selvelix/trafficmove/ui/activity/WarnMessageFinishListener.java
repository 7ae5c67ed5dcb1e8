/*
 * Closes the warning message screen when the attached view is clicked, returning to the screen
 * below it in the back stack.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class WarnMessageFinishListener implements View.OnClickListener {
    final WarnMessageActivity activity;

    WarnMessageFinishListener(WarnMessageActivity warnMessageActivity) {
        this.activity = warnMessageActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
