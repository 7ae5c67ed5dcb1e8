/*
 * Looks up the title and list views by id in the given root and assigns them to the activity's
 * fields; unbind clears them once and rejects a second call.
 */
package com.selvelix.trafficmove.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

/**
 * Binds LowVoltageActivity's title and list.
 */
public class LowVoltageActivity_ViewBinding implements Unbinder {
    private LowVoltageActivity target;

    @UiThread
    public LowVoltageActivity_ViewBinding(LowVoltageActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LowVoltageActivity_ViewBinding(LowVoltageActivity target, View source) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LowVoltageActivity target = this.target;
        // target doubles as the bound flag: it is nulled on the first unbind, so a repeat call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleView = null;
        target.mRecyclerView = null;
    }
}
