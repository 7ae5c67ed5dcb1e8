/*
 * Looks up five child views by id in a source view and assigns them to fields of a
 * ContentStatusView. unbind clears those fields again.
 */
package com.selvelix.trafficmove.view;

import android.support.annotation.UiThread;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelix.trafficmove.R;

public class ContentStatusView_ViewBinding implements Unbinder {
    private ContentStatusView target;

    @UiThread
    public ContentStatusView_ViewBinding(ContentStatusView target) {
        // The target is used as its own source, so its children are searched inside it.
        this(target, target);
    }

    @UiThread
    public ContentStatusView_ViewBinding(ContentStatusView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all five views.
        target.v_progress = Utils.findRequiredViewAsType(source, R.id.v_progress, "field 'v_progress'", ProgressBar.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.vg_failed = Utils.findRequiredViewAsType(source, R.id.vg_failed, "field 'vg_failed'", ViewGroup.class);
        target.tv_failed = Utils.findRequiredViewAsType(source, R.id.tv_failed, "field 'tv_failed'", TextView.class);
        target.v_failed = Utils.findRequiredViewAsType(source, R.id.v_failed, "field 'v_failed'", TextView.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        ContentStatusView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running again.
        this.target = null;

        target.v_progress = null;
        target.tv_empty = null;
        target.vg_failed = null;
        target.tv_failed = null;
        target.v_failed = null;
    }
}
