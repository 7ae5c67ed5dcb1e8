/*
 * Forwards a tap on a row's info button to the adapter's item action callback, and does nothing
 * when no callback has been set.
 */
package com.selvelix.trafficmove.adapter;

import android.view.View;

import com.selvelix.trafficmove.utils.Logger;

class DownloadInfoClickListener implements View.OnClickListener {
    final DriveVideoAdapter adapter;

    DownloadInfoClickListener(DriveVideoAdapter drivevideoadapter) {
        adapter = drivevideoadapter;
    }

    @Override
    public void onClick(View view) {
        Logger.warn("setOnClickListener---> downloadInfoBtn");
        // Checked on each click because setCallback may not have run yet.
        if (adapter.listener != null) {
            adapter.listener.onInfoClick();
        }
    }
}
