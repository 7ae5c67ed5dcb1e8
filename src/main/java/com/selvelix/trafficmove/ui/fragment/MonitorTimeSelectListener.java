/*
 * Applies a monitor time pick. It shows the picked label and maps the picked index to a value
 * through MeFragment.MONITOR_TIME_VALUES. The value is stored in the fragment and in AppPrefs,
 * then sent with the serial number through settingPresenter.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.bean.request.SetParamBean;
import com.selvelix.trafficmove.utils.Logger;

import java.util.List;

class MonitorTimeSelectListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {

    final MeFragment fragment;
    final List items;


    MonitorTimeSelectListener(MeFragment paramContructor, List list) {
        this.fragment = paramContructor;
        this.items = list;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View view) {
        this.fragment.monitorTimeTV.setText((CharSequence) this.items.get(options1));
        // The index selects from MONITOR_TIME_VALUES, so the picker items and that array must
        // share order and length; an index past the array's end throws
        // ArrayIndexOutOfBoundsException.
        this.fragment.monitorTime = MeFragment.MONITOR_TIME_VALUES[options1];
        Logger.warn("选中的数据:" + ((String) this.items.get(options1)) + ", monitorTime=" + this.fragment.monitorTime);
        AppPrefs.setMonitorTime(this.fragment.monitorTime);
        SetParamBean settingBean = new SetParamBean();
        settingBean.setSerNo(this.fragment.serialNo);
        settingBean.setMonitorTime(this.fragment.monitorTime);
        this.fragment.settingPresenter.requestSetParam(settingBean);
    }
}
