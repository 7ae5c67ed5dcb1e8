/*
 * Shows a full-width sheet at the bottom of the screen with album and camera choices and a cancel
 * row. The Activity constructor inflates the layout and sends album and camera clicks to the
 * caller's listener. The cancel row, or a finger lifted above the sheet's panel, dismisses the
 * window. The other constructors only pass through to PopupWindow: they leave contentView unset
 * and attach no listeners.
 */
package com.selvelix.trafficmove.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.selvelix.trafficmove.R;

public class BottomPopWindow extends PopupWindow {
    /**
     * Root of the inflated layout, kept as a field because the touch listener later reads
     * pop_layout's position through it.
     */
    View contentView;
    private RelativeLayout cancelLayout;
    private RelativeLayout fromAlbumLayout;
    private RelativeLayout fromCameraLayout;

    public BottomPopWindow(Activity activity, View.OnClickListener listener) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 设置View
        contentView = inflater.inflate(R.layout.bottom_poplayout, null);

        fromAlbumLayout = (RelativeLayout) contentView.findViewById(R.id.pop_fromAlbum);
        fromCameraLayout = (RelativeLayout) contentView.findViewById(R.id.pop_fromCamera);
        cancelLayout = (RelativeLayout) contentView.findViewById(R.id.pop_cancel);
        // 点击取消,消失popLayout
        cancelLayout.setOnClickListener(new DismissClickListener());

        // Both rows share the caller's listener, so the caller has to tell them apart by the
        // clicked view's id (pop_fromAlbum or pop_fromCamera). The window does not dismiss itself
        // for these clicks.
        fromAlbumLayout.setOnClickListener(listener);
        fromCameraLayout.setOnClickListener(listener);
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.anim_menu_bottombar);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        contentView.setOnTouchListener(new PopTouchListener());
    }

    public BottomPopWindow(Context context) {
        super(context);
    }

    public BottomPopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomPopWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 消失窗口的点击事件
     */
    private class DismissClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            dismiss();
        }

    }

    private class PopTouchListener implements View.OnTouchListener {

        // PopWindow之外的空白部分点击事件
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Anything above the top edge of pop_layout counts as outside the panel. For example,
            // with a top of 800 px, a finger lifted at y 500 dismisses the window, while one
            // lifted at 900 does not.
            int height = contentView.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            // Returning true consumes every touch on the content view, DOWN and MOVE included, so
            // only the UP event decides whether to dismiss.
            return true;
        }
    }

}
