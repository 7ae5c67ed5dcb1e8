/*
 * ViewGroup that scrolls itself sideways to uncover menu children laid out just past the content's
 * edge. onMeasure sizes the row to the first child and sums the visible menus' widths into
 * menuWidth. onLayout places the menus beyond the right or left edge according to leftSwipe. The
 * touch methods then scroll between 0 and that width and snap open or shut on release. The static
 * openView is shared by every instance, so a touch on one row can close another.
 */
package com.selvelix.trafficmove.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row whose first child is the content and the other children a menu beside it (right when
 * swiping left, left when swiping right), revealed by a horizontal swipe. In iOS mode only one row of
 * the list stays open: touching another row closes it.
 */
public class SwipeMenuView extends ViewGroup {

    /**
     * Static, so all rows share it; it is set when a row snaps open and cleared by close or by a
     * down on another row.
     */
    private static SwipeMenuView openView;
    private final int touchSlop;
    private boolean ios = true;
    private boolean swipeEnable = true;
    private boolean leftSwipe = true;
    private int menuWidth;
    private float downX, lastX;
    private boolean dragging;

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuView setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    public SwipeMenuView setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            scrollTo(0, 0);
        }
        return this;
    }

    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        // Menus are forced to the content's height and measured at their own width, so two 80 px
        // buttons give menuWidth 160.
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() != GONE) {
                menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuHeight);
                menuWidth += menu.getMeasuredWidth();
            }
        }
        // Only the content's width counts, so the menus lie outside the view's bounds and appear
        // only by scrolling.
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        // For a left swipe the menus start at the content's right edge; for a right swipe they
        // start at -menuWidth and end at x 0.
        int x = leftSwipe ? content.getMeasuredWidth() : -menuWidth;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() != GONE) {
                menu.layout(x, 0, x + menu.getMeasuredWidth(), menu.getMeasuredHeight());
                x += menu.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                // In iOS mode a down on a different row closes the open one and claims the gesture
                // from this row's children, so their click does not fire.
                if (ios && openView != null && openView != this) {
                    openView.scrollTo(0, 0);
                    openView = null;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once horizontal travel passes the touch slop, take the gesture and stop the
                // parent list from intercepting it as well.
                if (swipeEnable && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes the menu instead of clicking.
                if (getScrollX() != 0 && ev.getX() + getScrollX() < getChildAt(0).getRight()
                        && ev.getX() + getScrollX() > 0) {
                    close();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging && swipeEnable && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Scrolling runs opposite to the finger, clamped to 0..menuWidth for a left
                    // swipe or -menuWidth..0 for a right swipe. Example: menuWidth 160, scroll
                    // 100, finger moves 30 px left gives 130.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(leftSwipe ? Math.max(0, Math.min(menuWidth, x)) : Math.min(0, Math.max(-menuWidth, x)), 0);
                }
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The menu snaps open only past half its width: with menuWidth 160, a scroll of 81
                // opens and 80 closes.
                if (dragging && Math.abs(getScrollX()) > menuWidth / 2) {
                    scrollTo(leftSwipe ? menuWidth : -menuWidth, 0);
                    openView = this;
                } else {
                    close();
                }
                dragging = false;
                break;
        }
        // Always returning true keeps this view receiving the rest of every gesture it gets.
        return true;
    }

    /**
     * Clears openView only when it is this row, so closing one row never forgets another row that
     * is open.
     */
    private void close() {
        scrollTo(0, 0);
        if (openView == this) {
            openView = null;
        }
    }
}
