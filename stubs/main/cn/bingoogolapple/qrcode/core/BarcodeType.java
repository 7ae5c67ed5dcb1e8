package cn.bingoogolapple.qrcode.core;

/** Replacement for the BGAQRCode barcode type choice. */
public enum BarcodeType {
    ONLY_QR_CODE
}
