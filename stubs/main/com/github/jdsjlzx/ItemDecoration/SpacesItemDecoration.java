/*
 * Shares the horizontal gap evenly among columns and paints it with paintGaps, which
 * GridItemDecoration also uses.
 */
package com.github.jdsjlzx.ItemDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Replacement for jdsjlzx SpacesItemDecoration: equal gaps around the cells of a grid, painted in one colour. */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal, vertical, spanCount;
    private final Paint paint = new Paint();

    private SpacesItemDecoration(int horizontal, int vertical, int spanCount, int color) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.spanCount = spanCount;
        paint.setColor(color);
    }

    public static SpacesItemDecoration newInstance(int horizontal, int vertical, int spanCount, int color) {
        return new SpacesItemDecoration(horizontal, vertical, spanCount, color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view), column = position % spanCount;
        // Horizontal 30 and spanCount 3 give column 1 a left of 20 and a right of 20.
        outRect.set(horizontal - column * horizontal / spanCount, position < spanCount ? vertical : 0,
                (column + 1) * horizontal / spanCount, vertical);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        paintGaps(c, parent, paint);
    }

    /** Paints the decoration around each child, leaving the child's own area alone. */
    static void paintGaps(Canvas c, RecyclerView parent, Paint paint) {
        Rect r = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(v, r);
            c.drawRect(r.left, r.top, v.getLeft(), r.bottom, paint);
            c.drawRect(v.getRight(), r.top, r.right, r.bottom, paint);
            c.drawRect(v.getLeft(), r.top, v.getRight(), v.getTop(), paint);
            c.drawRect(v.getLeft(), v.getBottom(), v.getRight(), r.bottom, paint);
        }
    }
}
