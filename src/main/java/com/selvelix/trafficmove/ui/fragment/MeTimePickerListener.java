/*
 * Picker callback for the low-voltage setting. It shows the chosen text, stores the text's parsed
 * switch state on the fragment, and sends the same state to the version presenter.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import com.selvelix.trafficmove.utils.Logger;

import java.util.List;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class MeTimePickerListener implements OnOptionsSelectListener {
    final MeFragment fragment;
    final List items;

    MeTimePickerListener(MeFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }

    @Override
    public void onOptionsSelect(int i, int i1, int i2, View view) {//展示选择的内容
        Logger.warn("选中的数据:" + this.items.get(i));
        this.fragment.lowVoltageTV.setText((CharSequence) this.items.get(i));
        // The field is set before the presenter call, so the fragment already holds the new level
        // when updateLowVoltage runs.
        this.fragment.lowVoltageLevel = this.fragment.parseSwitchState((String) this.items.get(i));
        this.fragment.versionPresenter.updateLowVoltage(this.fragment.parseSwitchState((String) this.items.get(i)));
    }
}
