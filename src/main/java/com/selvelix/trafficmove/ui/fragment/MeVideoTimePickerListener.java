package com.selvelix.trafficmove.ui.fragment;

import android.view.View;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import java.util.List;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Picker callback for the video time setting. It shows the chosen label and saves the matching
 * value under the video_time_tv preference key.
 */
class MeVideoTimePickerListener implements OnOptionsSelectListener {

    final MeFragment fragment;
    final List items;
    MeVideoTimePickerListener(MeFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }    //滚动选择器选择事件

    @Override
    public void onOptionsSelect(int i, int i1, int i2, View view) {//展示选择的内容
        Logger.warn("选中的数据:" +  items.get(i));
        this.fragment.videoTimeTV.setText((CharSequence) this.items.get(i));
        // The saved value comes from getVideoTimeValues at the same index i, so that list must
        // line up with items. For example, picking the third label stores the third value.
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "video_time_tv",  this.fragment.getVideoTimeValues().get(i));
    }
}
