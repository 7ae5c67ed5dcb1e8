package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Replacement for BGAQRCode QRCodeView. The camera is a device, so here the "camera" is the image file
 * named by the system property trafficmove.qrImage: startCamera fails (onScanQRCodeOpenCameraError) when
 * it is unset or unreadable, and spotting re-reads it twice a second as the next frame, decodes it on a
 * background thread and reports the first text found on the main thread.
 */
public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageView preview;
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private volatile Thread spotThread;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(preview = new ImageView(context));
        addView(scanBoxView = new ScanBoxView(context));
        scanBoxView.setVisibility(GONE);
    }

    /** Decodes one frame; null when it holds no code. Called on the spotting thread. */
    protected abstract String processBitmap(Bitmap frame);

    public void setDelegate(Delegate delegate) { this.delegate = delegate; }

    public ScanBoxView getScanBoxView() { return scanBoxView; }

    private static Bitmap readFrame() {
        String path = System.getProperty("trafficmove.qrImage");
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public void startCamera() {
        Bitmap frame = readFrame();
        preview.setImageBitmap(frame);
        if (frame == null && delegate != null) delegate.onScanQRCodeOpenCameraError();
    }

    public void stopCamera() {
        spotThread = null;
        scanBoxView.setVisibility(GONE);
        preview.setImageDrawable(null);
    }

    /** The square QR box is the only style this replacement draws; this shows it. */
    public void changeToScanQRCodeStyle() { scanBoxView.setVisibility(VISIBLE); }

    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
        startSpot();
    }

    public void startSpot() {
        if (spotThread != null) return;
        spotThread = new Thread("QRCodeView-spot") {
            @Override
            public void run() {
                while (spotThread == this) {
                    Bitmap frame = readFrame();
                    if (frame != null && scanBoxView.isOnlyDecodeScanBoxArea()) {
                        int w = frame.getWidth(), h = frame.getHeight(), s = Math.min(w, h);
                        frame = Bitmap.createBitmap(frame, (w - s) / 2, (h - s) / 2, s, s);
                    }
                    final String text = frame == null ? null : processBitmap(frame);
                    if (text != null) {
                        mainHandler.post(() -> {
                            if (spotThread != this) return;
                            spotThread = null;
                            if (delegate != null) delegate.onScanQRCodeSuccess(text);
                        });
                        return;
                    }
                    try {
                        Thread.sleep(500); // real time: under a fake clock SystemClock.sleep would move every timer on
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        spotThread.start();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
