/*
 * Builds a bottom-anchored dialog that takes a six-character password from an on-screen keypad.
 * create() must run first: it inflates the layout, finds the input, keypad and title views, and
 * builds the Dialog, and every other method dereferences those fields. Keypad events go through a
 * KeyListenerAdapter, which edits the package-visible pwdBuffer and mirrors it into pwdInput, so
 * the buffer is state shared by both classes and is never reset here.
 */
package com.hb.dialog.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import lib.dialog.res.AppResources;
import com.hb.dialog.inputView.PwdInputView;
import com.hb.dialog.widget.PasswordKeyboardView;

public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private Display display;
    private TextView title;
    PwdInputView pwdInput;
    /**
     * Characters typed so far; written only by KeyListenerAdapter and kept across show and
     * dismiss.
     */
    StringBuilder pwdBuffer = new StringBuilder();
    private PasswordKeyboardView keyboard;

    private void configurePwdInput(){
        pwdInput.setPasswordVisible(false);
        pwdInput.setBorderColor(context.getResources().getColor(AppResources.ColorRes.dialog_gray));
    }

    public interface CompleteListener{
        void onComplete(String password);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ActionSheetDialog create() {
        View view = LayoutInflater.from(context).inflate(
                AppResources.LayoutRes.toast_view_password_input, null);


        // Setting the minimum width to the display width makes the sheet span the screen instead
        // of wrapping its content.
        view.setMinimumWidth(display.getWidth());
        this.pwdInput =  view.findViewById(AppResources.IdRes.input_manager_password);
        this.keyboard =  view.findViewById(AppResources.IdRes.password_key_board);
        this.title = view.findViewById(AppResources.IdRes.tv_title);
        configurePwdInput();
        dialog = new Dialog(context, AppResources.StyleRes.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Pinned to the bottom-left corner with zero x and y offsets, so the sheet sits flush
        // against the bottom edge.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setKeyListener(final CompleteListener listener){
        // Requires create() to have run, since keyboard is assigned there; a new adapter replaces
        // any earlier one.
        keyboard.setIOnKeyboardListener(new KeyListenerAdapter(this,listener));
        return this;
    }

    public ActionSheetDialog setTitle(String str){
        // Null or empty text leaves the layout's own title in place.
        if(!TextUtils.isEmpty(str)){
            title.setText(str);
        }
        return this;
    }



    public ActionSheetDialog setCancelable(boolean isCancelable){
        dialog.setCancelable(isCancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean isCancelable){
        dialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public void dismiss(){
        dialog.dismiss();
    }



    public void show() {
        dialog.show();
    }
}
