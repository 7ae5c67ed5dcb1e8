/*
 * ScrollView that lets the user drag a header view downward while the content is already at the
 * top. onTouchEvent keeps the drag start and a damped offset in shared fields and moves the header
 * by that offset. On release or cancel it animates the header back, and calls onRefresh if the
 * pull went past a quarter of the header's height. Pulls have no effect until setHeader has been
 * called.
 */
package com.selvelix.trafficmove.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView with a header picture that follows a pull-down at the top; released far enough, it
 * tells the OnTurnListener to refresh.
 */
public class PullScrollView extends ScrollView {

    /**
     * Finger travel is halved, so a 200 px drag moves the header 100 px.
     */
    private static final float DAMPING = 0.5f;
    private View header;
    private OnTurnListener listener;
    /**
     * -1 means no pull has started; it is set on the first move at scroll 0 and reset on release.
     */
    private float startY = -1;
    private float pulled;

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(View header) {
        this.header = header;
    }

    public void setOnTurnListener(OnTurnListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (getScrollY() == 0 && header != null) {
                    if (startY < 0) {
                        startY = ev.getY();
                    }
                    pulled = Math.max(0, (ev.getY() - startY) * DAMPING);
                    header.setTranslationY(pulled);
                    if (pulled > 0) {
                        // Returning without calling super keeps the ScrollView from also handling
                        // this move while the header is pulled.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (header != null && pulled > 0) {
                    header.animate().translationY(0).start();
                    // Example: with a 400 px header the pull must exceed 100 px, which is a finger
                    // drag of over 200 px.
                    if (pulled > header.getHeight() / 4f && listener != null) {
                        listener.onRefresh();
                    }
                }
                startY = -1;
                pulled = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnTurnListener {
        /** The header was pulled down far enough and released. */
        default void onRefresh() {
        }
    }
}
