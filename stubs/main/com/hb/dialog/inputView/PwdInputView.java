package com.hb.dialog.inputView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/** Replacement for HBDialog PwdInputView: a password EditText in a coloured border that can show or hide its text. */
public class PwdInputView extends EditText {
    public PwdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPasswordVisible(boolean visible) {
        setTransformationMethod(visible ? null : PasswordTransformationMethod.getInstance());
    }

    public void setBorderColor(int color) {
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (getResources().getDisplayMetrics().density + 0.5f), color);
        setBackground(border);
    }
}
