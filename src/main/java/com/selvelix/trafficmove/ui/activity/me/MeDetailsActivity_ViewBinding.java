/*
 * Connects the views in MeDetailsActivity's layout to its fields and sends clicks on both
 * ll_avatar and head_main to setHeadClick through debounced listeners. The constructor looks up
 * each required view by id and stores it in the activity; unbind() nulls those fields and detaches
 * both listeners, and can run only once per binding.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.support.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class MeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, which also marks the binding as cleared.
   */
  private MeDetailsActivity target;

  /**
   * Kept so unbind() can remove the listener from the ll_avatar view.
   */
  private View avatarView;

  /**
   * Kept so unbind() can remove the listener from the head_main view.
   */
  private View headMainView;

  /**
   * Uses the window's decor view as the root to search, which covers the activity's whole content.
   */
  @UiThread
  public MeDetailsActivity_ViewBinding(MeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeDetailsActivity_ViewBinding(final MeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_nickname_info, "field 'nameTV'", TextView.class);
    target.sexTV = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'sexTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.tv_phone_info, "field 'phoneTV'", TextView.class);
    target.headIV = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'headIV'", RoundedImageView.class);
    // The two views share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'setHeadClick'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHeadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_main, "method 'setHeadClick'");
    headMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHeadClick(p0);
      }
    });
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    MeDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.nameTV = null;
    target.sexTV = null;
    target.phoneTV = null;
    target.headIV = null;

    // Detaching the listeners stops later clicks from reaching setHeadClick after the fields are
    // nulled.
    avatarView.setOnClickListener(null);
    avatarView = null;
    headMainView.setOnClickListener(null);
    headMainView = null;
  }
}
