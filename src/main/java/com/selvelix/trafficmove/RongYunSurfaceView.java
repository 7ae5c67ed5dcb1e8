/*
 * RTC video view that sizes itself from the screen dimensions and turns a tap into one of four
 * corner callbacks. The constructor reads the screen size and the stored DVR type once to place
 * two split lines and a movement limit. onTouchEvent records where a touch went down and, when it
 * lifts, passes both points to handleSwipe. handleSwipe picks a quarter only when vertical
 * movement stays within a tenth of the screen width. onMeasure ignores the measure specs it is
 * given and sets a size derived from the screen's integer width-to-height ratio.
 */
package com.selvelix.trafficmove;

import android.app.Activity;
import android.graphics.Point;
import android.view.MotionEvent;

import cn.rongcloud.rtc.engine.view.RongRTCVideoView;

import com.selvelix.trafficmove.utils.AppContextHolder;
import com.selvelix.trafficmove.utils.Logger;

public class RongYunSurfaceView extends RongRTCVideoView {

    public RongYunSurfaceView(Activity activity, SwipeCallback callback) {
        super(activity);
        this.activity = activity;
        point = AppContextHolder.getScreenSize(activity);
        // For example, on a 1920x1080 screen with "four_stream", xThreshold is 960, yThreshold is
        // 540 and moveSlop is 192. With "one_stream" the thresholds become 1920 and 1080, so any
        // up point on screen lands in onTopLeft. A DVR type changed later is not picked up by an
        // existing view.
        xThreshold = AppPrefs.ONE_STREAM.equals(AppPrefs.getDvrType()) ? point.x : point.x / 2;
        yThreshold = AppPrefs.TWO_STREAM.equals(AppPrefs.getDvrType()) || AppPrefs.DUAL_STREAM.equals(AppPrefs.getDvrType()) || AppPrefs.ONE_STREAM.equals(AppPrefs.getDvrType())
                ? point.y : point.y / 2;
        moveSlop = point.x / 10;
        this.callback = callback;
    }

    /**
     * Horizontal movement is not checked. A point exactly on a split line, where endX equals
     * xThreshold or endY equals yThreshold, fails the strict comparisons and falls through to
     * onTopLeft.
     */
    private void handleSwipe(float startX, float endX, float startY, float endY) {
        // A touch that barely moved vertically picks the quarter of the view it ended in
        if (!(Math.abs(endY - startY) > moveSlop)) {
            if (endX > xThreshold && endY > yThreshold) {
                callback.onBottomRight();
            } else if (endX > xThreshold && endY < yThreshold) {
                callback.onTopRight();
            } else if (endX < xThreshold && endY > yThreshold) {
                callback.onBottomLeft();
            } else {
                callback.onTopLeft();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Logger.warn("onMeasure " + "point.x:" + point.x + " point.y：" + point.y);
        Logger.warn("onMeasure " + "point.x / point.y : " + point.x / point.y);
        // The ratio uses integer division. A 1920x1080 screen gives 1, so the size is 1720x1030. A
        // portrait 1080x1920 screen gives 0 and the fixed size 1180x690. A 2560x1080 screen gives
        // 2 and a size of 2060x1030.
        if (point.x / point.y == 1) {
            Logger.warn("onMeasure10000000");
            setMeasuredDimension(point.x - 200, point.y - 50);

        } else if (point.x / point.y < 1) {
            Logger.warn("onMeasure122222222222222");
            setMeasuredDimension(1180, 690);
        } else {
            Logger.warn("onMeasure11111111111");
            setMeasuredDimension(point.x - 500, point.y - 50);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // With no callback, the up event is consumed but nothing is dispatched.
                if (callback == null) {
                    break;
                }
                handleSwipe(downX, event.getX(), downY, event.getY());
                break;
        }
        // Returns true for every event, including ACTION_DOWN, so the view keeps receiving the
        // gesture through ACTION_UP.
        return true;
    }

    private Activity activity;
    private Point point;
    private SwipeCallback callback;
    private float downX, downY;
    private float xThreshold, yThreshold;
    private float moveSlop;


    /**
     * Receives the quarter chosen by handleSwipe. One of the four methods is called per tap whose
     * vertical movement is within moveSlop.
     */
    public interface SwipeCallback {

        void onTopLeft();

        void onTopRight();

        void onBottomLeft();

        void onBottomRight();
    }
}
