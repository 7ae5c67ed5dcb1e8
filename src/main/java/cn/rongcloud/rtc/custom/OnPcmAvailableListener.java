package cn.rongcloud.rtc.custom;

/**
 * 解码后的 PCM 回调
 */
public interface OnPcmAvailableListener {
    void onPcm(byte[] data, long ts);

    void onPcmEnd();
}
