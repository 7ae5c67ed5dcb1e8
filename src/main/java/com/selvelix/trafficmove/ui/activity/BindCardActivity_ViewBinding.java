/*
 * ButterKnife binding for BindCardActivity. The constructor finds each bound field in the source
 * view and wires the scan area and the OK button, through debouncing listeners, to startScanZxing
 * and onBindcardOK. unbind reverses this by nulling the fields and removing the listeners. It may
 * run once; a second call throws.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class BindCardActivity_ViewBinding implements Unbinder {
    private BindCardActivity target;
    private View zingView;
    private View okView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set.
     */
    @android.support.annotation.UiThread
    public BindCardActivity_ViewBinding(BindCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @android.support.annotation.UiThread
    public BindCardActivity_ViewBinding(final BindCardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // description string names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        // The scan area is both a field and a click target, so the raw view is kept in zingView
        // for unbind.
        View view = Utils.findRequiredView(source, R.id.bindcar_start_zing, "field 'zingVG' and method 'startScanZxing'");
        target.zingVG = Utils.castView(view, R.id.bindcar_start_zing, "field 'zingVG'", ViewGroup.class);
        zingView = view;
        // The debouncing listener ignores rapid repeated clicks, so one tap starts the scanner
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.startScanZxing(clicked);
            }
        });
        target.inputET = Utils.findRequiredViewAsType(source, R.id.bindcar_input_num, "field 'inputET'", EditText.class);
        target.cardNumET = Utils.findRequiredViewAsType(source, R.id.bindcar_input_cardnum, "field 'cardNumET'", EditText.class);
        target.cardBrandET = Utils.findRequiredViewAsType(source, R.id.bindcar_input_carbrand, "field 'cardBrandET'", EditText.class);
        target.carTypeET = Utils.findRequiredViewAsType(source, R.id.bindcar_input_type, "field 'carTypeET'", EditText.class);
        target.cardcolorET = Utils.findRequiredViewAsType(source, R.id.bindcar_input_cardcolor, "field 'cardcolorET'", EditText.class);
        target.cardEngineET = Utils.findRequiredViewAsType(source, R.id.bindcar_input_cardEngine, "field 'cardEngineET'", EditText.class);
        target.carFrameET = Utils.findRequiredViewAsType(source, R.id.bindcar_input_cardFrame, "field 'carFrameET'", EditText.class);
        // The OK button has no field; only its listener is bound, and the view is kept in okView.
        view = Utils.findRequiredView(source, R.id.btn_bindcar_ok, "method 'onBindcardOK'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindcardOK(clicked);
            }
        });
    }

    @android.support.annotation.CallSuper
    @Override
    public void unbind() {
        BindCardActivity target = this.target;
        // target is cleared first, so a second unbind fails at once instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.zingVG = null;
        target.inputET = null;
        target.cardNumET = null;
        target.cardBrandET = null;
        target.carTypeET = null;
        target.cardcolorET = null;
        target.cardEngineET = null;
        target.carFrameET = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // click handlers.
        zingView.setOnClickListener(null);
        zingView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
