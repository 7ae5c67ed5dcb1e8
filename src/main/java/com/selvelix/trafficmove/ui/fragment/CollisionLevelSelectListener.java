/*
 * Handles a pick from the parking warning level picker. It shows the chosen item's text in the
 * fragment's parkingWarnLevelTV and sends a SetParamBean through settingPresenter, carrying the
 * fragment's serial number and the picked index.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import com.selvelix.trafficmove.bean.request.SetParamBean;
import com.selvelix.trafficmove.utils.Logger;

import java.util.List;

class CollisionLevelSelectListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {

    final MeFragment fragment;
    final  List items;

    CollisionLevelSelectListener(MeFragment paramContructor, List list) {
        this.fragment = paramContructor;
        this.items = list;

    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View view) {
        this.fragment.parkingWarnLevelTV.setText((CharSequence) this.items.get(options1));
        Logger.warn("选中的数据:" + ((String) this.items.get(options1)));
        SetParamBean settingBean = new SetParamBean();
        settingBean.setSerNo(this.fragment.serialNo);
        // The zero-based index is sent, not the label, so picking the third item passes 2 to
        // setCollisionLevel2.
        settingBean.setCollisionLevel2(options1);
        this.fragment.settingPresenter.requestSetParam(settingBean);
    }
}
