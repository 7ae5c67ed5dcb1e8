/*
 * Hides the soft keyboard when a LoveMyCardActivity text field reports the Next editor action.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selvelix.trafficmove.utils.Logger;

class EditorNextActionListener implements TextView.OnEditorActionListener {
    final LoveMyCardActivity activity;

    EditorNextActionListener(LoveMyCardActivity activity) {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 5 is EditorInfo.IME_ACTION_NEXT; any other action falls straight through.
        if (actionId == 5) {
            Logger.warn("input Next----------");
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService("input_method");
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
        }
        // Returning false leaves the action unconsumed, so the default Next handling still runs.
        return false;
    }
}
