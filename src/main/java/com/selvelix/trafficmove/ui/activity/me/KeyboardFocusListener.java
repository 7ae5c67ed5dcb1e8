/*
 * Ties the activity's keyboardHelper to focus: the helper keyboard shows when the watched field
 * gains focus and hides when the field loses it.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.view.View;

class KeyboardFocusListener implements View.OnFocusChangeListener {
    final LoveMyCardActivity activity;

    KeyboardFocusListener(LoveMyCardActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.keyboardHelper.show();
        } else {
            this.activity.keyboardHelper.hide();
        }
    }
}
