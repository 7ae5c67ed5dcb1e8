/*
 * NumberPicker subclass that restyles its internal value editor, found as the first EditText among
 * its children; both setters use that lookup.
 */
package com.selvelix.trafficmove.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * NumberPicker whose value text can be sized and padded.
 */
public class DateTimePicker extends NumberPicker {

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** unit is a TypedValue.COMPLEX_UNIT_* value. */
    public void setTextSize(int unit, float size) {
        EditText text = valueText();
        text.setTextSize(unit, size);
        // From API 29 NumberPicker also paints the wheel's values with its own text size, so that
        // size is set to the editor's resulting pixel size as well.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            setTextSize(text.getTextSize());
        }
    }

    /** Horizontal padding (px) around the value text. */
    public void setTextPadding(int padding) {
        EditText text = valueText();
        text.setPadding(padding, text.getPaddingTop(), padding, text.getPaddingBottom());
    }

    private EditText valueText() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return null;
    }
}
