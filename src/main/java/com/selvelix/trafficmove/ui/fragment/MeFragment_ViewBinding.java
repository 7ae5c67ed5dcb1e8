/*
 * Connects MeFragment's fields and menu rows to views in the inflated layout. Each clickable row
 * gets its own listener object, constructed with this binding and the fragment. Eight rows are
 * both stored in fragment fields and made clickable, eight others are clickable only, and six
 * views are plain field lookups. unbind() reverses all of this, and it may run only once.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.PullScrollView;
import com.selvelix.trafficmove.view.TitleView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * These sixteen references keep every view that received a click listener, so unbind() can
   * remove each listener, including those on the eight rows the fragment has no field for.
   */
  private View gsensorView;
  private View videotimeView;
  private View monitorView;
  private View feedBackView;
  private View updateView;
  private View lowVoltageView;
  private View trafficWarnLevelView;
  private View parkingWarnLevelView;
  private View meHeadView;
  private View loginOutView;
  private View msgView;
  private View cardView;
  private View unBindView;
  private View multiDeviceView;
  private View settingsView;
  private View changedView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the id is missing from the
    // layout, so the layout must contain every id used here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", PullScrollView.class);
    target.ivBgHead = Utils.findRequiredViewAsType(source, R.id.iv_bg_head, "field 'ivBgHead'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.headIV = Utils.findRequiredViewAsType(source, R.id.me_head_main, "field 'headIV'", RoundedImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.me_name_main, "field 'nameTV'", TextView.class);
    target.gototestdataTV = Utils.findRequiredViewAsType(source, R.id.gototestdata, "field 'gototestdataTV'", TextView.class);
    // The row is found once as a View, cast to ViewGroup for the fragment field, kept for unbind()
    // and given its click listener; the next seven rows follow the same steps.
    view = Utils.findRequiredView(source, R.id.me_fragment_gsensor, "field 'gsensorVG' and method 'setItemClick'");
    target.gsensorVG = Utils.castView(view, R.id.me_fragment_gsensor, "field 'gsensorVG'", ViewGroup.class);
    gsensorView = view;
    // Each row gets a separate listener instance rather than one shared listener, and each
    // instance holds this binding and the fragment.
    view.setOnClickListener(new MeFragmentItemClickSeven(this,target));
    view = Utils.findRequiredView(source, R.id.me_fragment_videotime, "field 'videotimeVG' and method 'setItemClick'");
    target.videotimeVG = Utils.castView(view, R.id.me_fragment_videotime, "field 'videotimeVG'", ViewGroup.class);
    videotimeView = view;
    view.setOnClickListener(new MeFragmentItemClickEight(this,target));
    view = Utils.findRequiredView(source, R.id.me_fragment_monitor, "field 'monitorVG' and method 'setItemClick'");
    target.monitorVG = Utils.castView(view, R.id.me_fragment_monitor, "field 'monitorVG'", ViewGroup.class);
    monitorView = view;
    view.setOnClickListener(new MeFragmentItemClickNine(this,target));
    view = Utils.findRequiredView(source, R.id.me_fragment_feedback, "field 'feedBack' and method 'setItemClick'");
    target.feedBack = Utils.castView(view, R.id.me_fragment_feedback, "field 'feedBack'", ViewGroup.class);
    feedBackView = view;
    view.setOnClickListener(new MeFragmentItemClickTen(this,target));
    view = Utils.findRequiredView(source, R.id.me_fragment_update, "field 'updateVG' and method 'setItemClick'");
    target.updateVG = Utils.castView(view, R.id.me_fragment_update, "field 'updateVG'", ViewGroup.class);
    updateView = view;
    view.setOnClickListener(new MeFragmentItemClickEleven(this,target));
    view = Utils.findRequiredView(source, R.id.me_fragment_lowVoltage, "field 'lowVoltageVG' and method 'setItemClick'");
    target.lowVoltageVG = Utils.castView(view, R.id.me_fragment_lowVoltage, "field 'lowVoltageVG'", ViewGroup.class);
    lowVoltageView = view;
    view.setOnClickListener(new MeFragmentItemClickTwelve(this,target));
    view = Utils.findRequiredView(source, R.id.me_fragment_traffic_warn_level, "field 'trafficWarnLevelVG' and method 'setItemClick'");
    target.trafficWarnLevelVG = Utils.castView(view, R.id.me_fragment_traffic_warn_level, "field 'trafficWarnLevelVG'", ViewGroup.class);
    trafficWarnLevelView = view;
    view.setOnClickListener(new MeFragmentItemClickThirteen(this,target));
    view = Utils.findRequiredView(source, R.id.me_fragment_parking_warn_level, "field 'parkingWarnLevelVG' and method 'setItemClick'");
    target.parkingWarnLevelVG = Utils.castView(view, R.id.me_fragment_parking_warn_level, "field 'parkingWarnLevelVG'", ViewGroup.class);
    parkingWarnLevelView = view;
    view.setOnClickListener(new MeFragmentItemClickFourteen(this,target));
    // From here on the rows have no fragment field, and the description names only the handler
    // method. The view is kept solely in this binding.
    view = Utils.findRequiredView(source, R.id.me_iemt_head, "method 'onMeHeadClick'");
    meHeadView = view;
    view.setOnClickListener(new MeHeadClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.me_fragment_login_out, "method 'setloginOut'");
    loginOutView = view;
    view.setOnClickListener(new MeLogoutClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.me_fragment_msg, "method 'setItemClick'");
    msgView = view;
    view.setOnClickListener(new MeFragmentItemClickOne(this,target));
    view = Utils.findRequiredView(source, R.id.me_fragment_card, "method 'setItemClick'");
    cardView = view;
    view.setOnClickListener(new MeFragmentItemClickTwo(this,target));
    view = Utils.findRequiredView(source, R.id.me_fragment_un_bind, "method 'setItemClick'");
    unBindView = view;
    view.setOnClickListener(new MeFragmentItemClickThree(this,target));
    view = Utils.findRequiredView(source, R.id.me_fragment_multi_device, "method 'setItemClick'");
    multiDeviceView = view;
    view.setOnClickListener(new MeFragmentItemClickFour(this,target));
    view = Utils.findRequiredView(source, R.id.me_fragment_settings, "method 'setItemClick'");
    settingsView = view;
    view.setOnClickListener(new MeFragmentItemClickFive(this,target));
    view = Utils.findRequiredView(source, R.id.me_fragment_changed, "method 'setItemClick'");
    changedView = view;
    view.setOnClickListener(new MeFragmentItemClickSix(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment meFragment = this.target;
    // A null target means unbind() already ran, so a second call throws instead of touching fields
    // that were already cleared.
    if (meFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before any field, so the guard above trips on every later call.
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding these views after
    // unbinding.
    meFragment.scrollView = null;
    meFragment.ivBgHead = null;
    meFragment.titleView = null;
    meFragment.headIV = null;
    meFragment.nameTV = null;
    meFragment.gototestdataTV = null;
    meFragment.gsensorVG = null;
    meFragment.videotimeVG = null;
    meFragment.monitorVG = null;
    meFragment.feedBack = null;
    meFragment.updateVG = null;
    meFragment.lowVoltageVG = null;
    meFragment.trafficWarnLevelVG = null;
    meFragment.parkingWarnLevelVG = null;

    // Each kept view has its listener removed before its reference is dropped. Afterwards no view
    // still points to the listener objects, each of which holds this binding and the fragment.
    this.gsensorView.setOnClickListener(null);
    this.gsensorView = null;
    this.videotimeView.setOnClickListener(null);
    this.videotimeView = null;
    this.monitorView.setOnClickListener(null);
    this.monitorView = null;
    this.feedBackView.setOnClickListener(null);
    this.feedBackView = null;
    this.updateView.setOnClickListener(null);
    this.updateView = null;
    this.lowVoltageView.setOnClickListener(null);
    this.lowVoltageView = null;
    this.trafficWarnLevelView.setOnClickListener(null);
    this.trafficWarnLevelView = null;
    this.parkingWarnLevelView.setOnClickListener(null);
    this.parkingWarnLevelView = null;
    this.meHeadView.setOnClickListener(null);
    this.meHeadView = null;
    this.loginOutView.setOnClickListener(null);
    this.loginOutView = null;
    this.msgView.setOnClickListener(null);
    this.msgView = null;
    this.cardView.setOnClickListener(null);
    this.cardView = null;
    this.unBindView.setOnClickListener(null);
    this.unBindView = null;
    this.multiDeviceView.setOnClickListener(null);
    this.multiDeviceView = null;
    this.settingsView.setOnClickListener(null);
    this.settingsView = null;
    this.changedView.setOnClickListener(null);
    this.changedView = null;
  }
}
