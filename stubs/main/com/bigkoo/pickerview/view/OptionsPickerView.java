package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/** Replacement for Android-PickerView OptionsPickerView: a dialog with one wheel over the options; submit reports the chosen index. */
public class OptionsPickerView<T> {
    private final NumberPicker wheel;
    private final AlertDialog dialog;
    private final int selected;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener, String title, String submitText,
                             String cancelText, int selected, boolean outSideCancelable) {
        this.selected = selected;
        wheel = new NumberPicker(context);
        // Shows a platform AlertDialog with one NumberPicker instead of the library's wheel views,
        // so only the first index is reported and the other two are always 0.
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(wheel)
                .setPositiveButton(submitText, (d, which) -> listener.onOptionsSelect(wheel.getValue(), 0, 0, wheel))
                .setNegativeButton(cancelText, null).create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
    }

    public void setPicker(List<T> options) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(options.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(selected);
    }

    public void show() { dialog.show(); }
}
