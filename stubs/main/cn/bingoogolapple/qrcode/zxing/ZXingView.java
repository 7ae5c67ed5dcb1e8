/*
 * Decodes each frame QRCodeView passes in with zxing core: QR-only after setType gets
 * ONLY_QR_CODE, any format otherwise, and null when nothing is found.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Map;

/**
 * Replacement for BGAQRCode ZXingView: decodes with zxing core the frames that QRCodeView reads from the
 * image file named by the system property trafficmove.qrImage (the stand-in for the camera).
 */
public class ZXingView extends QRCodeView {
    private volatile Reader reader = new MultiFormatReader();
    private volatile Map<DecodeHintType, Object> hints;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        reader = barcodeType == BarcodeType.ONLY_QR_CODE ? new QRCodeReader() : new MultiFormatReader();
        hints = hintMap;
    }

    @Override
    protected String processBitmap(Bitmap frame) {
        int w = frame.getWidth(), h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        Reader r = reader;
        try {
            return r.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            r.reset();
        }
    }
}
