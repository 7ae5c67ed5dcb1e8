/*
 * Row-tap handler for SwipeMenuAdapter: it logs the tapped view as a warning, then passes its
 * captured position to the listener's onItemClick.
 */
package com.selvelix.trafficmove.adapter;

import android.view.View;

import com.selvelix.trafficmove.utils.Logger;

class ItemClickListener implements View.OnClickListener {
    final SwipeMenuAdapter adapter;
    final int             position;

    ItemClickListener (SwipeMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick (View v) {
        Logger.warn("onClick() called with: v = [" + v + "]");
        adapter.listener.onItemClick(position);
    }
}
