/*
 * Reports whether a file stream started sending, completed or failed.
 */
package cn.rongcloud.rtc.custom;

import cn.rongcloud.rtc.stream.local.RongRTCAVOutputStream;

/**
 * 文件发送状态回调
 */
public interface OnSendListener {
    void onSendStart(RongRTCAVOutputStream stream);

    void onSendComplete(RongRTCAVOutputStream stream);

    void onSendFailed();
}
