/*
 * Records a checkbox's new state in the checkedItems map of the SwipeMenuAdapter passed in, keyed
 * by the row position captured at construction, and logs each change first.
 */
package com.selvelix.trafficmove.adapter;

import android.widget.CompoundButton;

import com.selvelix.trafficmove.utils.Logger;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final int position;
    final SwipeMenuAdapter adapter;

    CheckedChangeListener(SwipeMenuAdapter swipemenuadapter, int i) {
        adapter = swipemenuadapter;
        position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        Logger.warn((new StringBuilder()).append("onCheckedChanged--->").append(flag).toString());
        // Replaces any earlier entry for this position, so the map holds only the latest state.
        adapter.checkedItems.put(Integer.valueOf(position), Boolean.valueOf(flag));
    }
}
