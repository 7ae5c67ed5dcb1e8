/*
 * Creates its views in code, so builder must run before any setter, show or getResult, since those
 * use the views and dialog it makes.
 */
package com.hb.dialog.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Replacement for HBDialog MyAlertInputDialog: a title, one input line and two buttons that call their listeners and stay open. */
public class MyAlertInputDialog {
    private final Context context;
    private Dialog dialog;
    private TextView title;
    private EditText input;
    private Button positive, negative;

    public MyAlertInputDialog(Context context) {
        this.context = context;
    }

    public MyAlertInputDialog builder() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout buttons = new LinearLayout(context);
        root.addView(title = new TextView(context));
        root.addView(input = new EditText(context));
        root.addView(buttons);
        buttons.addView(negative = new Button(context), new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(positive = new Button(context), new LinearLayout.LayoutParams(0, -2, 1));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        return this;
    }

    public MyAlertInputDialog setTitle(String text) { title.setText(text); return this; }

    /** Sets the hint shown in the empty input line. */
    public MyAlertInputDialog setEditText(String hint) { input.setHint(hint); return this; }

    public MyAlertInputDialog setPositiveButton(String text, View.OnClickListener listener) {
        positive.setText(text);
        positive.setOnClickListener(listener);
        return this;
    }

    public MyAlertInputDialog setNegativeButton(String text, View.OnClickListener listener) {
        negative.setText(text);
        negative.setOnClickListener(listener);
        return this;
    }

    public String getResult() { return input.getText().toString(); }

    public void show() { dialog.show(); }

    public void dismiss() { dialog.dismiss(); }
}
