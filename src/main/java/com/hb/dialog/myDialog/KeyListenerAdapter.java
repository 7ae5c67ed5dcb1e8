/*
 * Bridges keypad events to an ActionSheetDialog's buffer and input view, reporting completion once
 * six characters are held.
 */
package com.hb.dialog.myDialog;

import com.hb.dialog.widget.PasswordKeyboardView;

class KeyListenerAdapter implements PasswordKeyboardView.KeyListener {
    final ActionSheetDialog dialog;
    final ActionSheetDialog.CompleteListener listener;

    KeyListenerAdapter(ActionSheetDialog actionSheetDialog, ActionSheetDialog.CompleteListener completeListener) {
        this.dialog = actionSheetDialog;
        this.listener = completeListener;
    }

    @Override
    public void onDelete() {
        if (this.dialog.pwdBuffer.length() > 0) {
            this.dialog.pwdBuffer.delete(this.dialog.pwdBuffer.length() - 1, this.dialog.pwdBuffer.length());
            this.dialog.pwdInput.setText(this.dialog.pwdBuffer);
        }
    }

    @Override
    public void onKey(String string) {
        // Appends only while under six characters; e.g. buffer "12345" plus "6" becomes "123456"
        // and triggers onComplete, and any further key leaves it unchanged but reports the same
        // value again until onDelete shortens it.
        if (this.dialog.pwdBuffer.length() < 6) {
            this.dialog.pwdBuffer.append(string);
            this.dialog.pwdInput.setText(this.dialog.pwdBuffer);
        }
        if (this.dialog.pwdBuffer.length() == 6) {
            this.listener.onComplete(this.dialog.pwdBuffer.toString());
        }
    }
}
