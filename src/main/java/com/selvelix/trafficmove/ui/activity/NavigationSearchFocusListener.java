/*
 * On a click on the search field, stops the map from following the location. It then makes the
 * keyword field focusable and focused, shows the input list and opens the soft keyboard for that
 * field.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class NavigationSearchFocusListener implements View.OnClickListener {
  final NavigationActivity activity;

  NavigationSearchFocusListener(NavigationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.followLocation = false;
    // In touch mode requestFocus only succeeds on a view focusable in touch mode, so this must
    // come first.
    this.activity.mKeywordText.setFocusableInTouchMode(true);
    this.activity.mKeywordText.requestFocus();
    this.activity.minputlist.setVisibility(View.VISIBLE);
    this.activity.showSoftInput(this.activity.mKeywordText);
  }
}
