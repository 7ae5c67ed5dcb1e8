/*
 * Click handler that sends a tapped adapter position as a broadcast Intent through the
 * ContinentAdapter's context, so receivers registered for the position action can react to the
 * tap.
 */
package com.selvelix.trafficmove.adapter;

import android.content.Intent;
import android.view.View;

class BroadcastPositionClickListener implements View.OnClickListener {
    final ContinentAdapter adapter;
    final int           position;

    BroadcastPositionClickListener (ContinentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick (View v) {
        Intent intent = new Intent();
        intent.setAction("com.selvelix.trafficmove.ACTION_POSITION");
        // This is the raw adapter position, not the data index, so with repeated items it can be
        // larger than the list size.
        intent.putExtra("position", position);
        adapter.context.sendBroadcast(intent);
    }
}
