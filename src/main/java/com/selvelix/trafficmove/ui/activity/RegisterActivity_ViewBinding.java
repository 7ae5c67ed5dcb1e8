/*
 * Binds RegisterActivity's views for ButterKnife, which finds this class by its name when
 * ButterKnife.bind(this) runs. The constructor looks up each required view in source, assigns it
 * to the activity's field, and attaches RegisterCodeListener and RegisterSubmitListener to the
 * code and register buttons. unbind reverses this once, nulling the fields and removing both click
 * listeners.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelix.trafficmove.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;
    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View verifyCodeView;
    private View registerView;

    @android.support.annotation.UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The default source is the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @android.support.annotation.UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here with an exception that names the
        // field.
        target.phoneET = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneET'", EditText.class);
        target.pwdET = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'pwdET'", EditText.class);
        target.authCodeET = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'authCodeET'", EditText.class);
        // One lookup serves both the verifyCodeTV field and the setCode click, which is why the
        // description names both.
        View view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'verifyCodeTV' and method 'setCode'");
        target.verifyCodeTV = Utils.castView(view, R.id.tv_get_verify_code, "field 'verifyCodeTV'", TextView.class);
        verifyCodeView = view;
        view.setOnClickListener(new RegisterCodeListener(this, target));
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'setRegister'");
        registerView = view;
        view.setOnClickListener(new RegisterSubmitListener(this, target));
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a second unbind hit the IllegalStateException above.
            this.target = null;

            target.phoneET = null;
            target.pwdET = null;
            target.authCodeET = null;
            target.verifyCodeTV = null;
            target.tvProtocol = null;
            target.cbProtocol = null;

            verifyCodeView.setOnClickListener(null);
            verifyCodeView = null;
            registerView.setOnClickListener(null);
            registerView = null;
        }
    }
}
