/*
 * Picker callback that turns the chosen text into a collision level with parseCollisionLevel and
 * hands it to the version presenter's selectCollisionLevel.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import com.selvelix.trafficmove.utils.Logger;

import java.util.List;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class MeOptionPickerListener implements OnOptionsSelectListener {
    final MeFragment fragment;
    final List items;

    MeOptionPickerListener(MeFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }    //滚动选择器选择事件

    @Override
    public void onOptionsSelect(int i, int i1, int i2, View view) {
        Logger.warn("选中的数据:" + this.items.get(i));

        // Only the first-column index i is used. items must hold Strings, and i must be within the
        // list, or the get or the cast throws.
        this.fragment.versionPresenter.selectCollisionLevel(this.fragment.parseCollisionLevel((String) this.items.get(i)));
    }
}
