/*
 * Handles taps inside the MeDetailsActivity popup, opening the gallery or the camera by view id.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.view.View;

import com.selvelix.trafficmove.R;

class PopupMenuClickListener implements View.OnClickListener {
    final MeDetailsActivity activity;

    PopupMenuClickListener(MeDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The popup is dismissed first, so any tap closes it, even on an id that matches neither
        // album nor camera.
        this.activity.popWindow.dismiss();
        int id = v.getId();
        if (id != R.id.pop_fromAlbum) {
            if (id == R.id.pop_fromCamera) {
                this.activity.openCamera();
                return;
            }
            return;
        }
        this.activity.openGallery();
    }
}
