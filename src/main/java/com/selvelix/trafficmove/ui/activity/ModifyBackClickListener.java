/*
 * Back handler for ModifyActivity: a click only finishes the activity and returns to the screen
 * that opened it.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class ModifyBackClickListener implements View.OnClickListener {
    final  ModifyActivity activity;

    ModifyBackClickListener(ModifyActivity modifyActivity) {
        this.activity = modifyActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
