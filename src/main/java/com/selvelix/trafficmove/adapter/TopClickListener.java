/*
 * Top-button handler for SwipeMenuAdapter rows that passes its bound position to the listener's
 * onTop when a listener is set.
 */
package com.selvelix.trafficmove.adapter;

import android.view.View;

class TopClickListener implements View.OnClickListener {
    final SwipeMenuAdapter adapter;
    final int             position;

    TopClickListener (SwipeMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick (View v) {
        if (adapter.listener != null) {
            adapter.listener.onTop(position);
        }
    }
}
