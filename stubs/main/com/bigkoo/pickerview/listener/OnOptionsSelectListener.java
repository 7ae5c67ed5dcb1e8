package com.bigkoo.pickerview.listener;

import android.view.View;

/** Replacement for the Android-PickerView options callback: the chosen index of each wheel. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
