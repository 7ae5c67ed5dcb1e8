/*
 * Click handler that dismisses the input dialog it was built with and does nothing else.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final MeFragment fragment;
    final com.hb.dialog.myDialog.MyAlertInputDialog dialog;


    DialogDismissClickListener(MeFragment paramContructor, com.hb.dialog.myDialog.MyAlertInputDialog dialog) {
        this.fragment = paramContructor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        this.dialog.dismiss();
    }
}
