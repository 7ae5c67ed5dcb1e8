/*
 * Wraps a themed Dialog holding a password field, a close icon and a title, configured by chained
 * setters. create() must be called first because it sets the content view and looks up the views
 * that every setter and show() use. Completion is detected by a text watcher on the field, and
 * show() requests the soft keyboard before displaying the dialog.
 */
package com.hb.dialog.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import lib.dialog.res.AppResources;
import com.hb.dialog.inputView.PwdInputView;

public class PasswordInputDialog {
    Dialog dialog;
    private Context context;
    private PwdInputView pwdInput;
    private ImageView closeImage;
    private TextView title;

    public interface InputListener{
        void onComplete(String password);
    }
    public PasswordInputDialog(Context context){
        this.context=context;
    }

    public PasswordInputDialog create(){
        dialog = new Dialog(context, AppResources.StyleRes.CustomerDialogTheme);
        dialog.setContentView(AppResources.LayoutRes.dialog_input_password);
        closeImage=dialog.findViewById(AppResources.IdRes.img_close);
        title=dialog.findViewById(AppResources.IdRes.tv_name);
        pwdInput = dialog.findViewById(AppResources.IdRes.input_password);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default close action; setCloseListener replaces it entirely, so a custom
                // listener must dismiss the dialog itself if that is wanted.
                dialog.dismiss();
            }
        });

        return this;
    }

    public PasswordInputDialog setCloseListener(View.OnClickListener listener){
        closeImage.setOnClickListener(listener);
        return this;
    }

    public PasswordInputDialog setPasswordListener(final InputListener listener){
        pwdInput.setPasswordVisible(false);
        // Each call adds another watcher, so calling this twice delivers onComplete twice per
        // completed entry.
        pwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every change that leaves exactly six characters, such as typing the
                // sixth one or deleting back to six from a longer value.
                if(editable.length()==6){
                    listener.onComplete(editable.toString());
                }
            }
        });
        return this;
    }

    public PasswordInputDialog setTitle(String str){
        if(!TextUtils.isEmpty(str)){
            title.setText(str);
        }
        return this;
    }



    public PasswordInputDialog setCancelable(boolean isCancelable){
        dialog.setCancelable(isCancelable);
        return this;
    }

    public PasswordInputDialog setCanceledOnTouchOutside(boolean isCancelable){
        dialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }
    public void dismiss(){
        dialog.dismiss();
    }
    public void show(){
        // Before Ice Cream Sandwich the input method is toggled and asked directly to show for the
        // field; newer versions defer the request by 200 ms through a Handler.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            InputMethodManager imManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            if (pwdInput != null){
                imManager.showSoftInput(pwdInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }else {
            showKeyboardDelayed(pwdInput);
        }

        dialog.show();
    }
    public static void showKeyboardDelayed(final View view) {
        // The Handler binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new ShowKeyboardRunnable(view),200);
    }

}
