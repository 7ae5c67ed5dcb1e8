/*
 * Shows one image under a matrix that the user pans by dragging, zooms by pinching and steps
 * through zoom levels by double-tapping. The visible square is then cut out as a bitmap. The first
 * global layout with a drawable sets a start scale that makes the shorter image side fill the
 * square, and derives the zoom limits from it. Each later gesture edits the same matrix, lets
 * checkBorder pull gaps out of the square, and applies the result with setImageMatrix.
 */
package com.selvelix.trafficmove.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * 图片剪裁的图片区域（可缩放）
 */
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 最小缩放比例，初始化时按图片大小计算
     */
    float minScale = 1.0f;
    /**
     * 最大缩放比例
     */
    public float maxScale = 4.0f;
    /**
     * 双击能放大的比例
     */
    float midScale = 2.0f;
    /**
     * Set by a double tap and cleared when ZoomAnimator finishes, so taps during an animation are
     * ignored.
     */
    boolean isAnimating;
    /**
     * 水平方向与View的边距
     */
    private int horizontalPadding;
    /**
     * 垂直方向与View的边距
     */
    private int verticalPadding;
    /**
     * 是否是第一次初始化
     */
    private boolean isFirstLayout = true;

    private int touchSlop;
    /**
     * 上一次触摸的手指个数
     */
    private int lastPointerCount;
    private float lastFocusX;
    private float lastFocusY;
    /**
     * 是否可以拖动
     */
    private boolean isDragging;
    /**
     * 用于存放矩阵的9个值
     */
    private final float[] matrixValues = new float[9];
    /**
     * 缩放动测器
     */
    private ScaleGestureDetector scaleDetector = null;
    /**
     * 手势动测器
     */
    private GestureDetector gestureDetector;
    /**
     * 矩阵对象
     */
    private final Matrix matrix = new Matrix();

    public ClipZoomImageView(Context context) {
        this(context, null);
    }

    public ClipZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the ImageView draw through the matrix given to setImageMatrix. With the
        // other scale types the ImageView computes its own matrix.
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new DoubleTapListener());
        scaleDetector = new ScaleGestureDetector(context, this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.setOnTouchListener(this);
    }

    /**
     * 判断是否有触发移动
     *
     * @param dx
     * @param dy
     * @return 是否超过了系统的最短移动距离
     */
    private boolean isOverSlop(float dx, float dy) {
        // The distance is Euclidean, so a diagonal move of 6 and 8 px counts as 10 px against the
        // slop.
        return Math.sqrt(dx * dx + dy * dy) >= touchSlop;
    }

    /**
     * 当缩放到一定比例时，检测边界。要是解决缩放或切换手机方向出现白边现象
     */
    private void checkBorder() {

        RectF rect = this.getMatrixRect();

        float deltaX = 0.0f;
        float deltaY = 0.0f;

        // 获取view的宽高
        int width = this.getWidth();
        int height = this.getHeight();

        // 判断移动或者缩放后，图片显示是否超出最大的范围，如果超出范围，则要移动图片。
        // 如果图片的宽度大于需要截取显示的宽度，图片显示不能超出最大范围，要不会有白边出现
        // 0.01是因为精度的原因，导致右边有1px左右的空隙产生
        if (rect.width() + 0.01 >= width - horizontalPadding * 2) {
            // Edges are pulled in only when the image spans the clip width. For example, a left
            // edge at 100 with 60 px padding gets deltaX = −40, so no empty strip shows inside the
            // square.
            if (rect.left > horizontalPadding) {// 正左移动.
                deltaX = -rect.left + horizontalPadding;
            }
            if (rect.right < width - horizontalPadding) {// 正右移动.
                deltaX = width - horizontalPadding - rect.right;
            }
        }
        // 如果图片的高度大于需要截取显示的高度，图片显示不能超出最大范围，要不会有白边出现
        if (rect.height() + 0.01 >= (height - getVerticalMargin() * 2)) {
            // The same rule applies vertically, measured against the live margin from
            // getVerticalMargin rather than the verticalPadding stored at the first layout.
            if (rect.top > getVerticalMargin()) {// 正上移动.
                deltaY = -rect.top + getVerticalMargin();
            }
            if (rect.bottom < height - getVerticalMargin()) {// 正下移动.
                deltaY = height - getVerticalMargin() - rect.bottom;
            }
        }
        matrix.postTranslate(deltaX, deltaY);
    }

    /**
     * 获得垂直方向的边距，剪裁区域为正方形，边长为View宽减去两侧水平边距
     */
    private int getVerticalMargin() {
        // The margin is recomputed from the current size on each call. A 1080 × 1920 view with 60
        // px padding gives (1920 − 960) / 2 = 480.
        return (getHeight() - (getWidth() - horizontalPadding * 2)) / 2;
    }

    /**
     * 获得图片经矩阵变换后的范围
     */
    private RectF getMatrixRect() {
        Matrix matrix = this.matrix;
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (null != d) {
            // 首先设置矩形距离左、右、上、下的位置为0、0、图片的宽，高。
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // 在坐标变换矩阵下，对Matrix进行映像计算，调整这个rect的等于图片的移动、缩放后的位置
            matrix.mapRect(rect);
        }
        return rect;
    }

    /**
     * 裁剪图片，方形或长方形
     *
     * @param type 宽高比例，1为1:1，2为2:1
     * @return 剪裁后的图片
     */
    public Bitmap getClippedBitmap(int type) {

        // Renders the whole view, image under its current matrix included, then cuts out the clip
        // rectangle from the top of the clip square. For example, width 1080 and padding 60 give
        // 960 × 960 for type 1 and 960 × 480 for type 2.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        // verticalPadding is assigned only in onGlobalLayout, so the cut starts at the square's
        // top only after a first layout with a drawable. A type of 0 would divide by zero.
        return Bitmap.createBitmap(bitmap, horizontalPadding, verticalPadding, getWidth() - horizontalPadding * 2, (getWidth() - horizontalPadding * 2) / type);
    }

    /**
     * 获得当前的缩放比例
     */
    public final float getScale() {
        this.matrix.getValues(matrixValues);
        // Only the horizontal scale entry is read. Every postScale in this class scales both axes
        // by the same factor, so this value stands for the zoom level.
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * 设置水平的边距
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    /**
     * 逐步缩放至目标比例的动画
     */
    class ZoomAnimator implements Runnable {

        static final float ZOOM_IN_FACTOR = 1.07f;
        static final float ZOOM_OUT_FACTOR = 0.93f;
        private float targetScale, focusX, focusY, stepFactor;

        public ZoomAnimator(float targetScale, float focusX, float focusY) {
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            // The direction is fixed once. A scale equal to the target picks shrinking: it takes
            // one 0.93 step and is then corrected back.
            stepFactor = (getScale() < this.targetScale) ? ZOOM_IN_FACTOR : ZOOM_OUT_FACTOR;
        }

        @Override
        public void run() {
            matrix.postScale(stepFactor, stepFactor, focusX, focusY);
            checkBorder();
            ClipZoomImageView.this.setImageMatrix(matrix);
            final float currentScale = getScale();

            // The loop keeps stepping every 16 ms until the scale passes the target. From 1.0 to
            // 2.0, ten steps reach about 1.967 and the eleventh about 2.105, which ends the loop.
            if ((stepFactor > 1f && currentScale < targetScale) || (stepFactor < 1f && targetScale < currentScale)) {
                postDelayed(this, 16);
            } else {
                // The final step scales by target / current, here 2 / 2.105 ≈ 0.95, so the
                // animation lands exactly on the target. checkBorder then re-pins the edges.
                final float deltaScale = targetScale / currentScale;
                matrix.postScale(deltaScale, deltaScale, focusX, focusY);
                checkBorder();
                ClipZoomImageView.this.setImageMatrix(matrix);
                isAnimating = false;
            }
        }

    }

    /**
     * 重写onAttachedToWindow方法,添加onGlobalLayout监听
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * 重写onDetachedFromWindow方法,删除onGlobalLayout监听
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    /**
     * 首次加载会调用这个类，在此类的方法添加初始化剪裁区域的图片大小的代码
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        if (isFirstLayout) {

            Drawable drawable = getDrawable();
            // 如果没有图片
            if (drawable == null) {
                // isFirstLayout stays true here, so a later layout pass tries again once an image
                // has been set.
                return;
            }
            int clipWidth = getWidth() - horizontalPadding * 2;
            // 计算垂直边距
            verticalPadding = (getHeight() - clipWidth) / 2;
            // 获得View的宽高
            int width = this.getWidth();
            int height = this.getHeight();

            // 缩放的比例
            float scale = 1.0f;
            // 拿到图片的宽和高
            int dw = drawable.getIntrinsicWidth();
            int dh = drawable.getIntrinsicHeight();
            // 如果图片的宽或者高大于剪裁区域，则进行缩放
            if (dw < clipWidth && dh > clipWidth) {
                // Both if-chains and the two blocks below give the same result whenever neither
                // side equals clipWidth: scale = clipWidth / shorter side, so the shorter side
                // exactly fills the square. With clipWidth 960, a 2000 × 1500 image gets 0.64 and
                // becomes 1280 × 960, and a 400 × 300 image gets 3.2.
                scale = clipWidth * 1.0f / dw;
            } else if (dh < clipWidth && dw > clipWidth) {
                scale = clipWidth * 1.0f / dh;
            }
            if (dw > clipWidth && dh < clipWidth) {
                scale = clipWidth * 1.0f / dh;
            } else if (dh > clipWidth && dw < clipWidth) {
                scale = clipWidth * 1.0f / dw;
            }

            // 如果宽度和高度都大于剪裁区域，则进行缩放
            if (dw > clipWidth && dh > clipWidth) {
                scale = Math.max((clipWidth * 1.0f / dw), clipWidth * 1.0f / dh);
            }
            // 如果宽度和高度都小于剪裁区域，则进行缩放
            if (dw < clipWidth && dh < clipWidth) {
                scale = Math.max(clipWidth * 1.0f / dw, clipWidth * 1.0f / dh);
            }
            // The zoom limits follow the start scale. For example, 0.64 gives 1.28 as the
            // double-tap level and 2.56 as the ceiling.
            minScale = scale;
            midScale = 2 * minScale;
            maxScale = 4 * minScale;

            // 图片移动至屏幕中心
            matrix.postTranslate((width - dw) / 2, (height - dh) / 2);
            matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
            // 调用ImageView的setImageMatrix()方法，给ImageView添加矩阵属性
            this.setImageMatrix(matrix);

            isFirstLayout = false;
        }

    }

    /**
     * 重写onScale方法,缩放的主要代码
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = getScale();
        float scaleFactor = detector.getScaleFactor();
        if (getDrawable() == null) {
            return true;
        }
        /**
         * 缩放的范围控制
         */
        if ((scale < maxScale && scaleFactor > 1.0f) || (scale > minScale && scaleFactor < 1.0f)) {
            /**
             * 最小值判断
             */
            if (scaleFactor * scale < minScale) {
                // The outer test skips gestures that push further past a limit. A step that would
                // cross a limit is shortened so it ends on it.
                scaleFactor = minScale / scale;
            }
            /**
             * 最大值判断
             */
            if (scaleFactor * scale > maxScale) {
                // Example: at scale 3.8 with maxScale 4 and factor 1.1, the product 4.18 is too
                // large, so the factor becomes 4 / 3.8 ≈ 1.053.
                scaleFactor = maxScale / scale;
            }
            /**
             * 设置缩放比例
             */
            matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            // Zooming about the fingers can open gaps inside the square, so the edges are pulled
            // back before the matrix is applied.
            checkBorder();
            setImageMatrix(matrix);
        }
        return true;
    }

    /**
     * 重写onScaleBegin()方法
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * 重写onScaleEnd()方法
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * 移动的主要代码
     * 重写onTouch()方法
     */

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // 如果返回true，证明双击事件被捕获
        if (gestureDetector.onTouchEvent(event)) {
            // A double tap reported here skips scaling and dragging for this event.
            return true;
        }
        // 调用缩放手势检测
        scaleDetector.onTouchEvent(event);
        float x = 0, y = 0;
        // 拿到触屏点的数目
        final int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        // Dragging follows the average of all finger positions, so two fingers move the image by
        // their midpoint.
        x = x / pointerCount;
        y = y / pointerCount;

        /**
         * 每当触屏点的数目变化的时候，为各类参数重新赋值，位移的初始点也重新赋值
         */
        if (pointerCount != lastPointerCount) {
            // Adding or lifting a finger moves the average suddenly. Resetting the origin and the
            // drag flag prevents a jump, and the slop has to be crossed again.
            isDragging = false;
            lastFocusX = x;
            lastFocusY = y;
        }
        // 重新为上次触摸的手指数目赋值
        lastPointerCount = pointerCount;

        switch (event.getAction()) {
            // 单点触摸离开屏幕的动作
            case MotionEvent.ACTION_UP:
                lastPointerCount = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                lastPointerCount = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastFocusX;
                float dy = y - lastFocusY;
                if (!isDragging) {
                    // Once the slop is crossed, dragging stays on until the finger count changes,
                    // so later small moves are applied.
                    isDragging = isOverSlop(dx, dy);
                }
                if (isDragging && getDrawable() != null) {
                    RectF rectF = getMatrixRect();
                    // An axis on which the image fits inside the square is locked. For example, an
                    // image 900 px wide under a 960 px square cannot move sideways.
                    if (rectF.width() <= getWidth() - horizontalPadding * 2) {
                        dx = 0;
                    }
                    if (rectF.height() <= getHeight() - getVerticalMargin() * 2) {
                        dy = 0;
                    }
                    matrix.postTranslate(dx, dy);
                    checkBorder();
                    setImageMatrix(matrix);
                }
                lastFocusX = x;
                lastFocusY = y;
                break;

        }
        return true;
    }

    /**
     * 双击的主要代码
     */
    private class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // 双击时，如果当前的状态不是在动画、而且有图片的时候
            if (!isAnimating && getDrawable() != null) {
                // Cycles the zoom: below midScale it goes to midScale, below maxScale to maxScale,
                // otherwise back to minScale. The tap point is the zoom focus.
                isAnimating = true;
                // 获得此时的缩放比例
                float scale = getScale();
                // 获得要缩放至的比例
                float targetScale = scale < midScale ? midScale : scale < maxScale ? maxScale : minScale;
                // 开启缩放动画
                ZoomAnimator zoomAnimator = new ZoomAnimator(targetScale, e.getX(), e.getY());
                post(zoomAnimator);
            }
            return true;
        };
    }

}
