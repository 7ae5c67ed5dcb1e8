/*
 * Delete-action handler for SwipeMenuAdapter rows: it reports its bound position to the listener's
 * onDelete if a listener is set.
 */
package com.selvelix.trafficmove.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final SwipeMenuAdapter adapter;
    final int             position;

    DeleteClickListener (SwipeMenuAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is captured at bind time, so it is the row's index as of that bind.
        this.position = position;
    }

    @Override
    public void onClick (View v) {
        if (adapter.listener != null) {
            adapter.listener.onDelete(position);
        }
    }
}
