package com.selvelix.trafficmove.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal list whose adapter is told which item sits in the centre.
 */
public class LocateCenterHorizontalView extends RecyclerView {

    public LocateCenterHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface CenterItemListener {
        View getCurrentView();

        void onCenterItemChanged(boolean isCenter, int positionInDataSource, RecyclerView.ViewHolder viewHolder, int posInContainer);
    }
}
