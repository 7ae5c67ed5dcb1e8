/*
 * Reacts to the keyboard's Next action in an editor by hiding the soft keyboard, provided the
 * input method is active.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selvelix.trafficmove.utils.Logger;

class BindCardEditorListener implements TextView.OnEditorActionListener {
    final BindCardActivity activity;

    BindCardEditorListener(BindCardActivity bindCardActivity) {
        this.activity = bindCardActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            Logger.warn("input Next----------");
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no argument, isActive() reports whether any view is currently the input
            // method's target, so the hide call is skipped when there is no keyboard session.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
        }
        // Always false, so the editor still runs its default handling of the action after the
        // keyboard is hidden.
        return handled;
    }
}
