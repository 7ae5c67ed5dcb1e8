package com.selvelix.trafficmove.view.flowtaglayout;

/**
 * Adapter side of a FlowTagLayout: which tags may be selected.
 */
public interface FlowTagSource {
    boolean isSelectable(int position);
}
