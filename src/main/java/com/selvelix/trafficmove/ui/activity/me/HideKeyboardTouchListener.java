/*
 * On any touch of a LoveMyCardActivity field, swaps the system keyboard for the activity's
 * keyboardHelper keyboard and dismisses an open system input method.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selvelix.trafficmove.utils.Logger;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final LoveMyCardActivity activity;

    HideKeyboardTouchListener(LoveMyCardActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        Logger.warn("keyboardUtil onTouch");
        this.activity.keyboardHelper.disableSystemKeyboard();
        this.activity.keyboardHelper.show();
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService("input_method");
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        // Returning false lets the touch continue to the view, so its own focus and cursor
        // handling still happen.
        return false;
    }
}
