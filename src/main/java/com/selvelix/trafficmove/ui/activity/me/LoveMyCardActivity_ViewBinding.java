/*
 * Connects the views in LoveMyCardActivity's layout to its fields and click methods. The
 * constructor finds each required view by id, stores it in the activity and attaches debounced
 * listeners that call onUntyingClick and startScanZxing. unbind() later nulls those fields and
 * detaches the listeners. It can run only once per binding.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.support.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class LoveMyCardActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, which also marks the binding as cleared.
   */
  private LoveMyCardActivity target;

  /**
   * Kept so unbind() can remove the listener from the unbind button.
   */
  private View untyingView;

  /**
   * Kept so unbind() can remove the listener from the scan view.
   */
  private View startScanView;

  /**
   * Uses the window's decor view as the root to search, which covers the activity's whole content.
   */
  @UiThread
  public LoveMyCardActivity_ViewBinding(LoveMyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveMyCardActivity_ViewBinding(final LoveMyCardActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has another type; the
    // quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.inputET = Utils.findRequiredViewAsType(source, R.id.bindcar_input_num, "field 'inputET'", EditText.class);
    target.cardNumET = Utils.findRequiredViewAsType(source, R.id.bindcar_input_cardnum, "field 'cardNumET'", EditText.class);
    target.cardBrandET = Utils.findRequiredViewAsType(source, R.id.bindcar_input_carbrand, "field 'cardBrandET'", EditText.class);
    target.carTypeET = Utils.findRequiredViewAsType(source, R.id.bindcar_input_type, "field 'carTypeET'", EditText.class);
    target.cardcolorET = Utils.findRequiredViewAsType(source, R.id.bindcar_input_cardcolor, "field 'cardcolorET'", EditText.class);
    target.cardEngineET = Utils.findRequiredViewAsType(source, R.id.bindcar_input_cardEngine, "field 'cardEngineET'", EditText.class);
    target.carFrameET = Utils.findRequiredViewAsType(source, R.id.bindcar_input_cardFrame, "field 'carFrameET'", EditText.class);
    // The unbind button is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.btn_untying_btn, "field 'untyingBtn' and method 'onUntyingClick'");
    target.untyingBtn = Utils.castView(view, R.id.btn_untying_btn, "field 'untyingBtn'", Button.class);
    untyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUntyingClick(p0);
      }
    });
    // The scan view has no field; only its click is wired, to startScanZxing.
    view = Utils.findRequiredView(source, R.id.bindcar_start_zing, "method 'startScanZxing'");
    startScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startScanZxing(p0);
      }
    });
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    LoveMyCardActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputET = null;
    target.cardNumET = null;
    target.cardBrandET = null;
    target.carTypeET = null;
    target.cardcolorET = null;
    target.cardEngineET = null;
    target.carFrameET = null;
    target.untyingBtn = null;

    // Removing the listeners stops later clicks from reaching the activity after its fields are
    // nulled.
    untyingView.setOnClickListener(null);
    untyingView = null;
    startScanView.setOnClickListener(null);
    startScanView = null;
  }
}
