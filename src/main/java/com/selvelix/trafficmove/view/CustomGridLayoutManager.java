/*
 * A grid layout manager with a switch that blocks scrolling on both axes. While the switch is on,
 * the grid's own orientation decides.
 */
package com.selvelix.trafficmove.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class CustomGridLayoutManager extends GridLayoutManager {

    /**
     * Starts true, so scrolling behaves normally until setScrollEnabled(false) is called.
     */
    private boolean scrollEnabled = true;


    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
