/*
 * A dialog click listener that keeps a reference to a PreviewItemActionHandler but does nothing
 * with the clicks it receives.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

    final PreviewItemActionHandler holder;

    DialogClickListener(PreviewItemActionHandler holder) {
        this.holder = holder;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do on click.
    }
}
