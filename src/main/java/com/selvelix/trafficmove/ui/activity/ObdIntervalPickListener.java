/*
 * When a choice is confirmed in the options picker, logs the chosen entry and turns its index into
 * ObdActivity's obdIntervalTime. It then sends an interval request for serialNo through the
 * presenter.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import com.selvelix.trafficmove.bean.request.RequestObdIntervalBean;
import com.selvelix.trafficmove.utils.Logger;

import java.util.List;

class ObdIntervalPickListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    ObdIntervalPickListener(ObdActivity activity, List list) {
        this.activity = activity;
        this.items = list;
    }

    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        Logger.warn("ObdActivity showObdIntervalTimePickerView 选中的数据:"+this.items.get(options1));
        // Only the first column index is used, and obdIntervalTime is set before the request is
        // sent, whatever the request's outcome.
        this.activity.obdIntervalTime = this.activity.convertIntervalIndex(options1,true);
        this.activity.presenter.requestObdInterval(new RequestObdIntervalBean(this.activity.serialNo, this.activity.obdIntervalTime));
    }

    final ObdActivity activity;

    final List items;
}
