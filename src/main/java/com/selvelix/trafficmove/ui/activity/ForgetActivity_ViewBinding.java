/*
 * Wires ForgetActivity's input fields and its two click targets to views found under a root view,
 * and undoes that wiring in unbind. The constructor is marked for the UI thread and needs the
 * layout already inflated, and unbind may run only once.
 */
package com.selvelix.trafficmove.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelix.trafficmove.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View getVerifyCodeView;

  private View forgetOkView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneET'", EditText.class);
    target.verifyET = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'verifyET'", EditText.class);
    // This one view is both stored as getCodeTV and given a click listener, so it is also kept in
    // getVerifyCodeView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'getCodeTV' and method 'setForgetOkClick'");
    target.getCodeTV = Utils.castView(view, R.id.tv_get_verify_code, "field 'getCodeTV'", TextView.class);
    getVerifyCodeView = view;
    view.setOnClickListener(new ForgetOkBindingClickListener(this, target));
    target.pwdET = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'pwdET'", EditText.class);
    target.pwdOkET = Utils.findRequiredViewAsType(source, R.id.et_password_ok, "field 'pwdOkET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_ok, "method 'setForgetOkClick'");
    forgetOkView = view;
    view.setOnClickListener(new ForgetOkButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneET = null;
    target.verifyET = null;
    target.getCodeTV = null;
    target.pwdET = null;
    target.pwdOkET = null;

    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    forgetOkView.setOnClickListener(null);
    forgetOkView = null;
  }
}
