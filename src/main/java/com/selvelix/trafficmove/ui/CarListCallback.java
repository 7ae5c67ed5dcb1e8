/*
 * Adapter listener that keeps the main activity it was created for; the add-car callback takes no
 * action.
 */
package com.selvelix.trafficmove.ui;

import com.selvelix.trafficmove.adapter.CarCardAdapter;

/**
 * Card-list listener handed to CarCardAdapter in MainActivity.initViews.
 */
class CarListCallback implements CarCardAdapter.CarCardListener {

    final MainActivity activity;

    CarListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddCar() {
    }
}
