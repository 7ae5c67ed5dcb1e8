/*
 * Delete-button handler for CardAdapter rows: it passes its captured bean to the adapter's
 * listener, and does nothing if no listener has been set.
 */
package com.selvelix.trafficmove.adapter;

import android.view.View;

import com.selvelix.trafficmove.bean.CardDetailsBean;

class CardDeleteClickListener implements View.OnClickListener {
    final CardAdapter    adapter;
    final CardDetailsBean bean;

    CardDeleteClickListener (CardAdapter adapter, CardDetailsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick (View v) {
        // The listener is read at click time, so one set after binding still receives the event.
        if (adapter.listener != null)
            adapter.listener.onDelete(bean);
    }
}
