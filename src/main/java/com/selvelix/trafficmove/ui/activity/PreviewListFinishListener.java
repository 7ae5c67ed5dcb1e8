/*
 * Any click on the view this listener is set on finishes the PreviewListActivity it was
 * constructed with.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class PreviewListFinishListener implements View.OnClickListener {
    PreviewListFinishListener(PreviewListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
    }

    final PreviewListActivity activity;
}
