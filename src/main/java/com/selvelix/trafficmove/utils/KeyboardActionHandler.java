package com.selvelix.trafficmove.utils;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;

/**
 * Types the plate keyboard's keys into the controller's field: a key's code is its character,
 * KEYCODE_DELETE erases before the cursor, KEYCODE_DONE hides the keyboard. The province layout is
 * shown while the field is empty, the number/letter layout after that.
 */
class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
    final KeyboardController controller;

    KeyboardActionHandler(KeyboardController controller) {
        this.controller = controller;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable text = controller.inputField.getText();
        int start = controller.inputField.getSelectionStart();
        if (primaryCode == Keyboard.KEYCODE_DONE) {
            controller.hide();
            return;
        }
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            text.insert(Math.max(start, 0), Character.toString((char) primaryCode));
        }
        controller.switchKeyboard(text.length() > 0);
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
