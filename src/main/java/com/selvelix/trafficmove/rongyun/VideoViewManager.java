/*
 * Groups the pieces used for call video: a map of RenderHolder by user id, a click-listener
 * interface, and CoverView. CoverView is a FrameLayout whose only child is a small green square,
 * toggled by showAudioLevel and closeAudioLevel.
 */
package com.selvelix.trafficmove.rongyun;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理通话中的视频窗口：已连接的远端用户 id → 其视频窗口
 */
public class VideoViewManager {
    /**
     * A plain HashMap, so access from more than one thread needs outside synchronization.
     */
    public final Map<String, RenderHolder> connetedRemoteRenders = new HashMap<>();

    public interface OnLocalVideoViewClickedListener {
        void onClick();
    }

    public static class RenderHolder {
        public final CoverView coverView;

        public RenderHolder(Context context) {
            coverView = new CoverView(context);
        }
    }

    /**
     * 视频窗口上的遮罩层，右上角的绿点表示该用户正在说话
     */
    public static class CoverView extends FrameLayout {
        private final View audioLevel;

        public CoverView(Context context) {
            super(context);
            audioLevel = new View(context);
            audioLevel.setBackgroundColor(Color.GREEN);
            audioLevel.setVisibility(GONE);
            // The square is 24 by 24 in the top-end corner; LayoutParams sizes are raw pixels, not
            // dp.
            addView(audioLevel, new LayoutParams(24, 24, Gravity.TOP | Gravity.END));
        }

        public void showAudioLevel() {
            audioLevel.setVisibility(VISIBLE);
        }

        public void closeAudioLevel() {
            audioLevel.setVisibility(GONE);
        }
    }
}
