/*
 * Draws light grey lines over a RecyclerView's visible cells using their current bounds. No
 * offsets are reserved, so the lines are painted on top of the cells' own edge pixels.
 */
package com.selvelix.trafficmove.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid split lines: a 1 px line along the right and bottom edge of every cell.
 */
public class SplitLineDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public SplitLineDecoration(Context context) {
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The -1 keeps each line inside the child: for a right edge at 200 the line is drawn
            // at x 199.
            c.drawLine(child.getRight() - 1, child.getTop(), child.getRight() - 1, child.getBottom(), paint);
            c.drawLine(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom() - 1, paint);
        }
    }
}
