/*
 * Tests CallActivity, reached either from Home's real-time video item or built directly by
 * call(roomId). call passes the room id, a heartbeat command string containing that room and
 * HEAD_DEFAULT_TIME as extras. Time is driven by idling the main looper: the call timer, the
 * timeout without video, and the error when the room was never opened on RongRTCServer.
 */
package com.selvelix.trafficmove;

import static com.selvelix.trafficmove.TestSupport.nextStarted;
import static com.selvelix.trafficmove.TestSupport.waitFor;
import static com.selvelix.trafficmove.standin.StandInState.SERIAL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.rongcloud.rtc.RongRTCServer;

import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.ui.fragment.HomeCameraTest;

import io.rong.imlib.RongIMServer;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 28, live video from Home and the in-call screen: the car's stream, the heartbeat, the call time, and how the call ends. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    /**
     * CMD_PARS has the same form the first test expects as the heartbeat text, e.g.
     * "videoHeart,3,10001,room1,10" for room1.
     */
    static CallActivity call(String roomId) {
        Intent intent = new Intent(CardApplication.getInstance(), CallActivity.class).putExtra("blinktalk.io.ROOMID", roomId)
                .putExtra("CMD_PARS", "videoHeart,3,10001," + roomId + ",10").putExtra("HEAD_DEFAULT_TIME", 10);
        return Robolectric.buildActivity(CallActivity.class, intent).setup().get();
    }

    @Test
    public void theCallShowsTheCarsStreamSendsTheHeartbeatCountsAndEndsWhenTheCarEndsIt() {
        MainActivity main = HomeCameraTest.mainScreen();
        List<String> sent = new CopyOnWriteArrayList<>();
        // Records each IM text sent as "to:text", so the heartbeat can be matched by recipient and
        // content.
        RongIMServer.setOnSentListener((to, text) -> sent.add(to + ":" + text));
        HomeCameraTest.click(main.getWindow().getDecorView(), main.getString(R.string.real_time_video));
        Intent intent = nextStarted(main);
        assertEquals(CallActivity.class.getName(), intent.getComponent().getClassName());
        String room = intent.getStringExtra("blinktalk.io.ROOMID");
        CallActivity call = Robolectric.buildActivity(CallActivity.class, intent).setup().get();
        // Two children in call_video mark the car's stream as shown, and the overlay is then
        // hidden.
        waitFor("the stream", () -> ((ViewGroup) call.findViewById(R.id.call_video)).getChildCount() == 2);
        assertEquals(View.GONE, call.findViewById(R.id.call_overlay).getVisibility());
        // The heartbeat is sent to the device serial with the command string built for this room.
        waitFor("the heartbeat", () -> sent.contains(SERIAL + ":videoHeart,3,10001," + room + ",10"));
        // Three one-second steps make the timer show "00:03" in minutes and seconds.
        for (int i = 0; i < 3; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:03", ((TextView) call.findViewById(R.id.call_time)).getText().toString());
        // The backend ending the video in this room must finish the call with the
        // call_complete_video toast.
        BackendStandIn.endVideo(room);
        waitFor("the call to end", () -> call.isFinishing() && call.getString(R.string.call_complete_video).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutTheCarsVideoTheCallTimesOut() {
        TestSupport.backend();
        // Opened with no streams, so the call joins but never receives video.
        RongRTCServer.openRoom("room-no-camera", new HashMap<>());
        CallActivity call = call("room-no-camera");
        // Still open after 29 s and finished after 31 s, so the timeout falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(!call.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(call.getString(R.string.call_time_out), ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
    }

    @Test
    public void aRoomThatIsGoneEndsTheCall() {
        TestSupport.backend();
        // "room-gone" was never opened, so joining it fails.
        CallActivity call = call("room-gone");
        // Runs pending main-looper tasks without moving the clock, so the failure comes from the
        // join, not a timeout.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(call.getString(R.string.previewlist_joinroom_error), ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
    }
}
