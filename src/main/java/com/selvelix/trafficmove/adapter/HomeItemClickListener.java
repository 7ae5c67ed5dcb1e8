/*
 * Tile-tap handler that fetches the bean at its stored position from HomeAdapter's data and hands
 * it to the adapter's listener.
 */
package com.selvelix.trafficmove.adapter;

import android.view.View;

import com.selvelix.trafficmove.bean.HomeBean;

class HomeItemClickListener implements View.OnClickListener {
    final HomeAdapter adapter;
    final int         position;

    HomeItemClickListener (HomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick (View v) {
        // The lookup happens at click time, so the bean passed is the one at that index now.
        adapter.listener.onHomeItemSelected(adapter.data.get(position));
    }
}
