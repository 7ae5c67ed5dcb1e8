/*
 * Click handler that forwards any tap on a car card to the adapter's CarCardListener.onAddCar,
 * whichever card or view was tapped.
 */
package com.selvelix.trafficmove.adapter;

import android.view.View;

class AddCardClickListener implements View.OnClickListener {
    final CarCardAdapter adapter;

    AddCardClickListener (CarCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick (View v) {
        adapter.listener.onAddCar();
    }
}
