/*
 * Editor action handler for UnBindActivity that hides the soft keyboard when the Next action
 * arrives.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selvelix.trafficmove.utils.Logger;

class UnBindEditorActionListener implements TextView.OnEditorActionListener {
  final UnBindActivity activity;

  UnBindEditorActionListener(UnBindActivity unBindActivity) {
    this.activity = unBindActivity;
  }

  @Override
  public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    // 5 is EditorInfo.IME_ACTION_NEXT; any other action returns at once.
    if (i != 5) {
      return false;
    }
    Logger.warn("input Next----------");
    InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService("input_method");
    if (imm.isActive()) {
      imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
    }
    // Returning false in both paths leaves the action unconsumed, so the editor's default handling
    // still runs, such as moving focus to the next field.
    return false;
  }
}
