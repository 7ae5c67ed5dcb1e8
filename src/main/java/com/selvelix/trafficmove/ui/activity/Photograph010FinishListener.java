/*
 * View.OnClickListener that keeps a reference to one Photograph010Activity for as long as the
 * listener lives; the clicked view itself is ignored.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class Photograph010FinishListener implements View.OnClickListener {


    final Photograph010Activity activity;

    Photograph010FinishListener(Photograph010Activity photographActivity) {
        super();
        this.activity = photographActivity;
    }

    @Override
    public void onClick(final View view) {
        // Closes the Photograph010Activity this listener was created with.
        activity.finish();
    }
}
