/*
 * Dismisses the shared CustomDialog instance on click and does nothing else, so no deletion
 * starts.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

class PreviewListDismissListener implements View.OnClickListener {
  final PreviewListActivity activity;

  PreviewListDismissListener(PreviewListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    CustomDialog.getInstance().dismiss();
  }
}
