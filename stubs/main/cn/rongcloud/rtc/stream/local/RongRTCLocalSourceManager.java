/*
 * The first registration starts the capture thread, which clears its own field and exits once no
 * listeners remain, so a later registration starts a new one.
 */
package cn.rongcloud.rtc.stream.local;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.core.OnAudioBufferAvailableListener;
import cn.rongcloud.rtc.utils.TimeCorrector;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stands in for the RongCloud RTC local sources: the microphone is a thread that hands 10 ms of silence to the listeners while any is registered. */
public class RongRTCLocalSourceManager {
    private static final RongRTCLocalSourceManager INSTANCE = new RongRTCLocalSourceManager();
    private final List<OnAudioBufferAvailableListener> listeners = new CopyOnWriteArrayList<>();
    private Thread capture;

    public static RongRTCLocalSourceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerAudioBufferListener(OnAudioBufferAvailableListener listener) {
        listeners.add(listener);
        if (capture == null) {
            capture = new Thread(this::capture, "rtc-audio-capture");
            capture.start();
        }
    }

    public synchronized void unregisterAudioBufferListener(OnAudioBufferAvailableListener listener) {
        listeners.remove(listener);
    }

    private void capture() {
        CenterManager.CenterConfig config = CenterManager.getInstance().getCenterConfig();
        int rate = config.getAudioSampleRate(), channels = config.isStereo() ? 2 : 1, bytes = rate / 100 * channels * 2;
        byte[] silence = new byte[bytes];
        ByteBuffer buffer = ByteBuffer.allocate(bytes);
        TimeCorrector clock = new TimeCorrector(10);
        while (true) {
            synchronized (this) {
                if (listeners.isEmpty()) {
                    capture = null;
                    return;
                }
            }
            clock.waitToNextInterval();
            buffer.clear();
            // Every buffer is silence, whereas the real SDK hands over captured microphone audio.
            buffer.put(silence);
            buffer.flip();
            for (OnAudioBufferAvailableListener l : listeners) {
                l.onAudioBuffer(buffer, bytes, 16, channels, rate);
            }
        }
    }
}
