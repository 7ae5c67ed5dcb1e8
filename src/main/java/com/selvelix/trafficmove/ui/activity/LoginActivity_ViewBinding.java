/*
 * Binds LoginActivity's views. The constructor finds the three field views in source and casts
 * them into the activity, then gives each of the five clickable views its own listener built with
 * this binding and the activity. The clickable views are kept in fields so unbind can detach those
 * listeners after clearing the activity's fields.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;
  private View verifyCodeView;
  private View loginModeView;
  private View registerView;
  private View forgetView;
  private View loginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneET'", EditText.class);
    target.pwdET = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'pwdET'", EditText.class);
    // tv_get_verify_code is both a bound field and a click source, so it is found once, cast for
    // the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'verifyCodeTV' and method 'setClick'");
    target.verifyCodeTV = Utils.castView(view, R.id.tv_get_verify_code, "field 'verifyCodeTV'", TextView.class);
    verifyCodeView = view;
    view.setOnClickListener(new LoginRetryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_login_mode, "method 'setClick'");
    loginModeView = view;
    view.setOnClickListener(new LoginCheckClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'setClick'");
    registerView = view;
    view.setOnClickListener(new LoginRegisterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'setClick'");
    forgetView = view;
    view.setOnClickListener(new LoginForgetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'setClick'");
    loginView = view;
    view.setOnClickListener(new LoginSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneET = null;
    target.pwdET = null;
    target.verifyCodeTV = null;

    // Listeners are detached before the references are dropped, so the views stop holding them.
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    loginModeView.setOnClickListener(null);
    loginModeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
