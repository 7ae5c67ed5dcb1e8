/*
 * Binds WarnMessageActivity's views. The constructor finds titleView and the two warning row
 * groups in the source view and stores them on the activity. It also attaches a click listener to
 * each row and keeps the row so unbind can detach that listener. unbind clears every field and
 * listener it set and works only once; a second call throws IllegalStateException.
 */
package com.selvelix.trafficmove.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class WarnMessageActivity_ViewBinding implements Unbinder {
    private WarnMessageActivity target;

    private View collisionView;

    private View lowVoltageView;
    @UiThread
    public WarnMessageActivity_ViewBinding(WarnMessageActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WarnMessageActivity_ViewBinding(final WarnMessageActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        // findRequiredView throws if the id is absent; the message names both the field and the
        // method for that error.
        view = Utils.findRequiredView(source, R.id.warn_lowVoltage, "field 'lowVoltageVG' and method 'setItemClick'");
        target.lowVoltageVG = Utils.castView(view, R.id.warn_lowVoltage, "field 'lowVoltageVG'", ViewGroup.class);
        lowVoltageView = view;
        view.setOnClickListener(new WarnMessageViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.warn_collision, "field 'collisionVG' and method 'setItemClick'");
        target.collisionVG = Utils.castView(view, R.id.warn_collision, "field 'collisionVG'", ViewGroup.class);
        collisionView = view;
        view.setOnClickListener(new WarnMessageItemClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WarnMessageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call fail the check above.
        this.target = null;

        target.titleView = null;

        target.lowVoltageVG = null;
        target.collisionVG = null;

        lowVoltageView.setOnClickListener(null);
        lowVoltageView = null;

        collisionView.setOnClickListener(null);
        collisionView = null;
    }
}
