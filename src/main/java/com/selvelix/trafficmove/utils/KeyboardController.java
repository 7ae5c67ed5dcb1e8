/*
 * Drives an on-screen KeyboardView from the activity's layout as the input for one EditText. It
 * switches between a province-abbreviation keyboard and a number/letter keyboard, both loaded from
 * XML. Key presses go to a KeyboardActionHandler built with this controller, and switchKeyboard
 * and inputField are package-private. disableSystemKeyboard keeps the system soft keyboard from
 * appearing, and show/hide toggle the view's visibility.
 */
package com.selvelix.trafficmove.utils;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.selvelix.trafficmove.R;

import java.lang.reflect.Method;

public class KeyboardController {
    private Activity activity;
    private Keyboard provinceKeyboard;
    private Keyboard numberKeyboard;
    private KeyboardView keyboardView;
    EditText inputField;

    /**
     * Field initializers run before the constructor body, so the handler receives this before
     * keyboardView and the keyboards are assigned.
     */
    private KeyboardView.OnKeyboardActionListener keyListener = new KeyboardActionHandler(this);

    public KeyboardController(Activity activity, EditText inputField) {
        this.activity = activity;
        this.inputField = inputField;

        this.provinceKeyboard = new Keyboard(activity, R.xml.province_abbreviation);
        this.numberKeyboard = new Keyboard(activity, R.xml.number_or_letters);

        // The activity must already have a content view that contains R.id.keyboard_view;
        // otherwise findViewById returns null and the next line throws.
        this.keyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(provinceKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(keyListener);
    }

    final void switchKeyboard(boolean switchToNumberKeyboard) {
        if (switchToNumberKeyboard) {
            keyboardView.setKeyboard(numberKeyboard);
        } else {
            keyboardView.setKeyboard(provinceKeyboard);
        }
    }

    public void hide() {
        int v = keyboardView.getVisibility();
        if (v == View.VISIBLE) {
            // INVISIBLE keeps the view's layout space, so hiding it does not shift the surrounding
            // views.
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 屏蔽系统键盘显示
     */
    public void disableSystemKeyboard() {
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // On API 10 and below, TYPE_NULL blocks the soft keyboard. Later levels call
        // setShowSoftInputOnFocus through reflection instead, which leaves the input type intact;
        // if that call fails, the exception is only printed.
        if (Build.VERSION.SDK_INT <= 10) {
            inputField.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(inputField, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public boolean isShowing() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public void show() {
        int v = keyboardView.getVisibility();
        if (v == View.GONE || v == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }
}
