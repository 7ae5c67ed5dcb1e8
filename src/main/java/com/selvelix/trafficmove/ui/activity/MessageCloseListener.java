/*
 * Click handler that closes MessageActivity by calling finish() on the activity given to its
 * constructor.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class MessageCloseListener implements View.OnClickListener {
  final MessageActivity activity;

  MessageCloseListener(MessageActivity messageActivity) {
    this.activity = messageActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
