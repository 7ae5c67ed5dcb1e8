/*
 * Binds HomeFragment's view fields to views found by id in the given root view and routes clicks
 * on the refresh button to a HomeClickListener built with this binding and the fragment. unbind()
 * undoes both steps. ButterKnife's required lookups throw if the layout lacks any of these ids.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.PullScrollView;
import com.selvelix.trafficmove.view.TitleView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The refresh button is kept here so unbind() can still remove its click listener after the
   * fragment's carRefresh field has been nulled.
   */
  private View refreshView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field \'mRecyclerView\'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", PullScrollView.class);
    target.ivBgHead = Utils.findRequiredViewAsType(source, R.id.iv_bg_head, "field 'ivBgHead'", ImageView.class);

    target.sernoTV = Utils.findRequiredViewAsType(source, R.id.serno_tv, "field 'sernoTV'", TextView.class);
    target.accTV = Utils.findRequiredViewAsType(source, R.id.acc_tv, "field 'accTV'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTV'", TextView.class);

    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'carRefresh' and method 'onClickBtn'");
    target.carRefresh = Utils.castView(view, R.id.btn_refresh, "field 'carRefresh'", ImageButton.class);
    refreshView = view;
    view.setOnClickListener(new HomeClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment homeFragment = this.target;
    // A null target means unbind() already ran, so a second call throws instead of clearing fields
    // again.
    if (homeFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    homeFragment.titleView = null;
    homeFragment.mRecyclerView = null;
    homeFragment.scrollView = null;
    homeFragment.ivBgHead = null;
    homeFragment.sernoTV = null;
    homeFragment.accTV = null;
    homeFragment.addressTV = null;
    homeFragment.carRefresh = null;

    // Removing the listener lets go of the HomeClickListener, which was built with this binding
    // and the fragment.
    this.refreshView.setOnClickListener(null);
    this.refreshView = null;
  }
}
