package com.selvelix.trafficmove.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Top view of the car: the body and its six openings, each filled red when open and green when closed.
 * States: {body, hood, trunk, left front, right front, left rear, right rear}, 1 = open (body: 1 = shown).
 */
public class ViewCarDoor extends View {

    /** left, top, right, bottom as fractions of the view, in the order of the states. */
    private static final float[][] PARTS = {
            {0.25f, 0.20f, 0.75f, 0.80f},
            {0.28f, 0.02f, 0.72f, 0.18f},
            {0.28f, 0.82f, 0.72f, 0.98f},
            {0.06f, 0.26f, 0.23f, 0.48f},
            {0.77f, 0.26f, 0.94f, 0.48f},
            {0.06f, 0.52f, 0.23f, 0.74f},
            {0.77f, 0.52f, 0.94f, 0.74f}
    };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] doorStates = new int[PARTS.length];
    private float scale = 1f;

    public ViewCarDoor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDoorStates(int[] states) {
        doorStates = states;
        invalidate();
    }

    /** Scale of the car picture on this screen; sets the outline width. */
    public void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        for (int i = 0; i < PARTS.length && i < doorStates.length; i++) {
            float[] p = PARTS[i];
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i == 0 ? (doorStates[0] == 1 ? Color.LTGRAY : Color.TRANSPARENT)
                    : doorStates[i] == 1 ? Color.RED : Color.GREEN);
            canvas.drawRect(p[0] * w, p[1] * h, p[2] * w, p[3] * h, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * scale);
            paint.setColor(Color.DKGRAY);
            canvas.drawRect(p[0] * w, p[1] * h, p[2] * w, p[3] * h, paint);
        }
    }
}
