/*
 * Connects ObdActivity's fields and click handler to the views in its layout. The constructor
 * finds each required view by id and assigns it to the matching field. It then attaches a
 * debouncing click listener to the set, refresh and fault-code views, and each listener forwards
 * to setItemClick. Those three views are kept so unbind can detach their listeners, and unbind
 * clears every field and may run only once.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class ObdActivity_ViewBinding implements Unbinder {
  private ObdActivity target;

  private View btnSetView;

  private View btnRefreshView;

  private View faultCodeView;

  @android.support.annotation.UiThread
  public ObdActivity_ViewBinding(ObdActivity target) {
    // With no explicit root view, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @android.support.annotation.UiThread
  public ObdActivity_ViewBinding(final ObdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view is not of the stated type,
    // and the quoted text names the field in that failure.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tv_lastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_lastTime'", TextView.class);
    target.tv_vin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tv_vin'", TextView.class);
    target.tv_curSpeed = Utils.findRequiredViewAsType(source, R.id.tv_cur_speed, "field 'tv_curSpeed'", TextView.class);
    target.tv_curOilConsumption = Utils.findRequiredViewAsType(source, R.id.tv_cur_oil_consumption, "field 'tv_curOilConsumption'", TextView.class);
    target.tv_voltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tv_voltage'", TextView.class);
    target.tv_coolantLiquid = Utils.findRequiredViewAsType(source, R.id.tv_coolant_liquid, "field 'tv_coolantLiquid'", TextView.class);
    target.tv_engineSpeed = Utils.findRequiredViewAsType(source, R.id.tv_engine_speed, "field 'tv_engineSpeed'", TextView.class);
    target.tv_engineLoad = Utils.findRequiredViewAsType(source, R.id.tv_engine_load, "field 'tv_engineLoad'", TextView.class);
    target.tv_fuelLevel = Utils.findRequiredViewAsType(source, R.id.tv_fuel_level, "field 'tv_fuelLevel'", TextView.class);
    target.tv_engineWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_engine_work_time, "field 'tv_engineWorkTime'", TextView.class);
    target.tv_airFlow = Utils.findRequiredViewAsType(source, R.id.tv_air_flow, "field 'tv_airFlow'", TextView.class);
    target.tv_inletTemperature = Utils.findRequiredViewAsType(source, R.id.tv_inlet_temperature, "field 'tv_inletTemperature'", TextView.class);
    target.tv_throttlePosition = Utils.findRequiredViewAsType(source, R.id.tv_throttle_position, "field 'tv_throttlePosition'", TextView.class);
    target.tv_intakeManifoldPressure = Utils.findRequiredViewAsType(source, R.id.tv_intake_manifold_pressure, "field 'tv_intakeManifoldPressure'", TextView.class);
    target.tv_environmentTemperature = Utils.findRequiredViewAsType(source, R.id.tv_environment_temperature, "field 'tv_environmentTemperature'", TextView.class);
    // The view is kept in btnSetView so unbind can remove its listener; the refresh and fault-code
    // views follow the same pattern below.
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'setItemClick'");
    btnSetView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a rapid double tap does not call setItemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'setItemClick'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fault_code, "method 'setItemClick'");
    faultCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setItemClick(clicked);
      }
    });
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    // Nulling this.target before clearing anything makes a second unbind throw
    // IllegalStateException instead of touching the fields again.
    ObdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tv_lastTime = null;
    target.tv_vin = null;
    target.tv_curSpeed = null;
    target.tv_curOilConsumption = null;
    target.tv_voltage = null;
    target.tv_coolantLiquid = null;
    target.tv_engineSpeed = null;
    target.tv_engineLoad = null;
    target.tv_fuelLevel = null;
    target.tv_engineWorkTime = null;
    target.tv_airFlow = null;
    target.tv_inletTemperature = null;
    target.tv_throttlePosition = null;
    target.tv_intakeManifoldPressure = null;
    target.tv_environmentTemperature = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that reference the activity.
    btnSetView.setOnClickListener(null);
    btnSetView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    faultCodeView.setOnClickListener(null);
    faultCodeView = null;
  }
}
