/*
 * Draws the crop overlay: a darkened frame around a centred square, then a thin outline around
 * that square. The square's side is the view width minus twice the horizontal padding. The view
 * holds no image state and recomputes the square on every draw, so it follows size changes and any
 * padding set through setHorizontalPadding.
 */
package com.selvelix.trafficmove.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 图片剪裁的边框
 */
public class ClipImageBorderView extends View {
    /**
     * 水平方向与View的边距
     */
    private int horizontalPadding = 20;
    /**
     * 边框的颜色，默认为白色
     */
    private int borderColor = Color.parseColor("#FFFFFF");
    /**
     * 边框的宽度 单位dp
     */
    private int strokeWidth = 1;
    /**
     * 边框宽
     */
    private int borderWidth;
    /**
     * 边框的上下缘
     */
    private int borderTop;
    private Paint paint;

    public ClipImageBorderView(Context context) {
        this(context, null);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The field defaults are read as dp and converted to pixels once here. A value passed
        // later to setHorizontalPadding is used as pixels directly.
        horizontalPadding =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding,
                        getResources().getDisplayMetrics());
        strokeWidth =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth,
                        getResources().getDisplayMetrics());

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * 设置水平的边距
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 计算边框的宽度和边框的上下缘的距离
        borderWidth = getWidth() - horizontalPadding * 2;
        // The height is taken from the width, which makes the hole square. With a 1080 × 1920 view
        // and 60 px padding, the side is 960 and borderTop is (1920 − 960) / 2 = 480.
        int borderHeight = getWidth() - horizontalPadding * 2;
        borderTop = (getHeight() - borderHeight) / 2;

        // 画边框外的半透明区域
        paint.setColor(Color.parseColor("#aa000000"));
        // The four fills paint full-height strips on the left and right, then top and bottom bands
        // between them. Each corner is painted once and the square stays clear.
        paint.setStyle(Paint.Style.FILL);
        // 左边
        canvas.drawRect(0, 0, horizontalPadding, getHeight(), paint);
        // 右边
        canvas.drawRect(getWidth() - horizontalPadding, 0, getWidth(), getHeight(), paint);
        // 上边
        canvas.drawRect(horizontalPadding, 0, getWidth() - horizontalPadding, borderTop, paint);
        // 下边
        canvas.drawRect(horizontalPadding, getHeight() - borderTop, getWidth() - horizontalPadding,
                getHeight(), paint);

        // 画边框
        paint.setColor(borderColor);
        paint.setStrokeWidth(strokeWidth);
        // The shared paint switches to stroke after the fills, so the last rectangle outlines the
        // square instead of covering it.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(horizontalPadding, borderTop, getWidth() - horizontalPadding, borderTop
                + borderHeight, paint);
    }

}
