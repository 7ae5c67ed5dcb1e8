/*
 * Saves a PhotographAdapter row's checkbox state into the adapter's checkedStates map, under the
 * position captured at construction, after logging the new value.
 */
package com.selvelix.trafficmove.adapter;

import android.widget.CompoundButton;

import com.selvelix.trafficmove.utils.Logger;

class PhotographCheckListener implements CompoundButton.OnCheckedChangeListener {
    final int position;
    final PhotographAdapter adapter;

    PhotographCheckListener(PhotographAdapter photographadapter, int i) {
        adapter = photographadapter;
        position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        Logger.warn((new StringBuilder()).append("onCheckedChanged--->").append(flag).toString());
        // The map keeps one entry per position, always the latest state.
        adapter.checkedStates.put(Integer.valueOf(position), Boolean.valueOf(flag));
    }
}
