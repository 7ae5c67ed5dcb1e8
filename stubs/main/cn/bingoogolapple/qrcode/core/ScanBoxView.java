package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** Replacement for BGAQRCode ScanBoxView: the square scan box (the largest centred square) drawn over the preview. */
public class ScanBoxView extends View {
    private final Paint paint = new Paint();
    private boolean onlyDecodeScanBoxArea;

    public ScanBoxView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
    }

    /** When set, frames are decoded only inside the box, i.e. their centred square. */
    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        this.onlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    public boolean isOnlyDecodeScanBoxArea() { return onlyDecodeScanBoxArea; }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight(), s = Math.min(w, h);
        canvas.drawRect((w - s) / 2, (h - s) / 2, (w + s) / 2, (h + s) / 2, paint);
    }
}
