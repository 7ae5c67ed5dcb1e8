/*
 * Applies a traffic warning level pick. It shows the chosen label in trafficWarnLevelTV and sends
 * a SetParamBean through settingPresenter, carrying the fragment's serial number and the picked
 * index.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import com.selvelix.trafficmove.bean.request.SetParamBean;
import com.selvelix.trafficmove.utils.Logger;

import java.util.List;

class TrafficWarnLevelSelectListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {

    final MeFragment fragment;
    final List items;


    TrafficWarnLevelSelectListener(MeFragment paramContructor, List list) {
        this.fragment = paramContructor;
        this.items = list;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View view) {
        this.fragment.trafficWarnLevelTV.setText((CharSequence) this.items.get(options1));
        Logger.warn("选中的数据:" + ((String) this.items.get(options1)));
        SetParamBean settingBean = new SetParamBean();
        settingBean.setSerNo(this.fragment.serialNo);
        // The zero-based index is the level that gets sent, so the first item sends 0 and the
        // picker's item order fixes each label's value.
        settingBean.setTrafficWarnLevel(options1);
        this.fragment.settingPresenter.requestSetParam(settingBean);
    }
}
