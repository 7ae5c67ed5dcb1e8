/*
 * Default-toggle handler for CardAdapter rows: it sends its captured bean to the listener's
 * onSetDefault, or does nothing when no listener is set.
 */
package com.selvelix.trafficmove.adapter;

import android.view.View;

import com.selvelix.trafficmove.bean.CardDetailsBean;

class CardSelectClickListener implements View.OnClickListener {
    final CardAdapter    adapter;
    final CardDetailsBean bean;

    CardSelectClickListener (CardAdapter adapter, CardDetailsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick (View v) {

        // This handler changes no state itself; whether the bean becomes the default is up to the
        // listener.
        if (adapter.listener != null)
            adapter.listener.onSetDefault(bean);
    }
}
