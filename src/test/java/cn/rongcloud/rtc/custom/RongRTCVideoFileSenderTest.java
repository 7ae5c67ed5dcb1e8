/*
 * Checks that RongRTCVideoFileSender takes a file's video track through MediaExtractor, decodes it
 * with MediaCodec and reports progress to its OnSendListener, which records each callback as a
 * string in events. setUp resets RongRTCServer, registers a 5 × 4096-byte avc track for a fresh
 * temp file, installs a decoder that copies input to output, and only then opens "room1". The
 * sender helper either starts at once without a room, or joins room1, starts from the join
 * callback and waits until "complete" is recorded. Each test then compares the ordered event list
 * and the counters of the sender's output stream.
 */
package cn.rongcloud.rtc.custom;

import static com.selvelix.trafficmove.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.RongRTCEngine;
import cn.rongcloud.rtc.RongRTCServer;
import cn.rongcloud.rtc.callback.JoinRoomUICallBack;
import cn.rongcloud.rtc.room.RongRTCRoom;
import cn.rongcloud.rtc.stream.local.RongRTCAVOutputStream;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/**
 * Job 48. Robolectric parses no real container and runs no real codec: the file's video track is handed to
 * ShadowMediaExtractor (samples 100 ms apart, see TimedExtractor) and ShadowMediaCodec decodes by copying.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RongRTCVideoFileSenderTest.TimedExtractor.class)
public class RongRTCVideoFileSenderTest {
    /**
     * A thread-safe list keeps the callbacks' order, which the assertions on toString depend on,
     * while waitFor reads it as entries are added.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Path of this test's temp file, which is also the key of the track registered with
     * ShadowMediaExtractor.
     */
    private String clip;

    /** ShadowMediaExtractor leaves getSampleTime at 0; a real file's samples carry their times. */
    @Implements(MediaExtractor.class)
    public static class TimedExtractor extends ShadowMediaExtractor {
        /**
         * Starts at 1, so the first sample reports 100_000 µs (100 ms) and each advance adds
         * another 100 ms.
         */
        private long sample = 1;

        @Implementation
        protected boolean advance() {
            // Counted before delegating, so the time moves on even on the call where super.advance
            // returns false at the end of the track.
            sample++;
            return super.advance();
        }

        @Implementation
        protected long getSampleTime() {
            // MediaExtractor times are in microseconds: sample 3 gives 3 × 100_000 = 300_000, i.e.
            // 300 ms.
            return sample * 100_000;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Reset comes before openRoom below, so the reset cannot remove this test's room.
        RongRTCServer.reset();
        clip = File.createTempFile("clip", ".mp4").getPath();
        // 20480 bytes, five times the decoder's 4096-byte buffer size used in the next line.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip), MediaFormat.createVideoFormat("video/avc", 16, 16), new byte[5 * 4096]);
        // The codec copies each input buffer unchanged into the output, which is why the first
        // test can expect byteCount to be frameCount × 4096.
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        RongRTCServer.openRoom("room1", new HashMap<>());
    }

    /**
     * With join false the sender starts immediately and returns without waiting; with join true
     * the start is deferred until the join succeeds and the helper blocks until "complete" is
     * recorded.
     */
    private RongRTCVideoFileSender sender(String path, boolean join) {
        RongRTCVideoFileSender sender = new RongRTCVideoFileSender(path);
        sender.setOnSendListener(new OnSendListener() {
            public void onSendStart(RongRTCAVOutputStream s) { events.add("start"); }
            public void onSendComplete(RongRTCAVOutputStream s) { events.add("complete"); }
            public void onSendFailed() { events.add("failed"); }
        });
        // init runs before start on both paths.
        sender.init(RuntimeEnvironment.getApplication(), false);
        if (!join) {
            sender.start();
            return sender;
        }
        RongRTCEngine.getInstance().joinRoom("room1", new JoinRoomUICallBack() {
            // Starting from onUiSuccess means the sender only starts once the engine is in room1.
            protected void onUiSuccess(RongRTCRoom room) { sender.start(); }
            protected void onUiFailed(RTCErrorCode e) { events.add("join failed"); }
        });
        waitFor("the end of sending", () -> events.contains("complete"));
        return sender;
    }

    @Test
    public void aVideoFileIsSentIntoTheJoinedRoom() {
        RongRTCAVOutputStream stream = sender(clip, true).getOutputStream();
        // Exactly start then complete, so no "failed" or "join failed" came in between.
        assertEquals("[start, complete]", events.toString());
        assertTrue(stream.getFrameCount() > 0);
        // Every counted frame carries one full 4096-byte buffer: e.g. 5 frames must give 20480
        // bytes.
        assertEquals(stream.getFrameCount() * 4096L, stream.getByteCount());
        // A completed send leaves the stream unpublished.
        assertFalse(stream.isPublished());
    }

    /** Without a joined room the send fails; a file that can't be opened sends nothing and ends after its start. */
    @Test
    public void aSendWithoutARoomFailsAndAnUnreadableFileEndsAfterItsStart() {
        // No room was joined; nothing waits here, so "failed" must already be recorded when start
        // returns to the assertion.
        sender(clip, false);
        assertEquals("[failed]", events.toString());
        // Cleared so the next assertion sees only the second sender's callbacks.
        events.clear();
        // The ".missing" path was never created nor registered as a track, so no frame is
        // produced, yet the listener still reports start then complete.
        assertEquals(0, sender(clip + ".missing", true).getOutputStream().getFrameCount());
        assertEquals("[start, complete]", events.toString());
    }
}
