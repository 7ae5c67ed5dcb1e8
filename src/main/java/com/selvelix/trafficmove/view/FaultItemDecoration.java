package com.selvelix.trafficmove.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 1 px light-grey line between the rows of a vertical list.
 */
public class FaultItemDecoration extends DividerDecoration {

    public FaultItemDecoration(Context context) {
        super(context, LinearLayoutManager.VERTICAL, 1, Color.parseColor("#E5E5E5"));
    }
}
