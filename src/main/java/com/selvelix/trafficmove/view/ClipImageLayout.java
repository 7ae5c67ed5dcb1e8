/*
 * Stacks a zoomable image view under a crop-frame overlay, both filling the layout. Both get the
 * same pixel padding, so the frame drawn on top matches the area the image view cuts out. Setting
 * the image and clipping are handed straight to the image view.
 */
package com.selvelix.trafficmove.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 图片剪裁控件
 */
public class ClipImageLayout extends RelativeLayout {

    private ClipZoomImageView zoomImageView;
    private ClipImageBorderView borderView;
    private int clipPadding = 20;



    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        zoomImageView = new ClipZoomImageView(context);
        borderView = new ClipImageBorderView(context);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(zoomImageView, lp);
        // The border view is added second, so the frame is drawn over the image.
        addView(borderView, lp);

        // The 20 dp default is turned into pixels once and given to both children, which take
        // pixels.
        clipPadding =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, clipPadding,
                        getResources().getDisplayMetrics());
        zoomImageView.setHorizontalPadding(clipPadding);
        borderView.setHorizontalPadding(clipPadding);

    }

    /**
     * type divides the clip width to give the height (1 = square, 2 = its top half).
     */
    public Bitmap getClippedBitmap(int type) {
        return zoomImageView.getClippedBitmap(type);
    }

    public void setImageBitmap(Bitmap bitmap) {
        zoomImageView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable) {
        zoomImageView.setImageDrawable(drawable);
    }

    public void setClipPadding(int clipPadding) {
        this.clipPadding = clipPadding;
    }

}
