/*
 * Stores a DriveVideoAdapter row's checkbox state in the adapter's checkedStates map, under the
 * position fixed when the listener was made, and logs each change.
 */
package com.selvelix.trafficmove.adapter;

import android.widget.CompoundButton;

import com.selvelix.trafficmove.utils.Logger;

class DriveVideoCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * onBindItem makes a new listener on each bind, so this value matches the index the row was
     * last bound to.
     */
    final int position;
    final DriveVideoAdapter adapter;

    DriveVideoCheckListener(DriveVideoAdapter drivevideoadapter, int i) {
        adapter = drivevideoadapter;
        position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        Logger.warn((new StringBuilder()).append("onCheckedChanged--->").append(flag).toString());
        adapter.checkedStates.put(Integer.valueOf(position), Boolean.valueOf(flag));
    }
}
