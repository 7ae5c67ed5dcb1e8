/*
 * onCreate reads the extras, registers the broadcast receiver and call-state listener, and shows
 * the loading dialog with a 30 s limit. It then posts the start, which reaches joinRoom. A
 * successful join schedules the heartbeat once and subscribes every remote user through retryCall.
 * subscribeRemoteUser puts up the video and starts the per-second clock. Every exit goes through
 * leaveRoom, which hands off to the main thread; onLeaveRoom cancels the timers, quits the room
 * and finishes. Helper classes share the package-private fields.
 */
package com.selvelix.trafficmove;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.RongRTCEngine;
import cn.rongcloud.rtc.callback.JoinRoomUICallBack;
import cn.rongcloud.rtc.engine.report.StatusReport;
import cn.rongcloud.rtc.room.RongRTCRoom;
import cn.rongcloud.rtc.stream.remote.RongRTCAVInputStream;
import cn.rongcloud.rtc.user.RongRTCRemoteUser;
import cn.rongcloud.rtc.utils.FinLog;

import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.rongyun.VideoViewManager;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.WaitingDialog;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * In-call screen of a live or recorded video, started once the caller has joined the room (extras
 * "blinktalk.io.ROOMID", "CMD_PARS" = the heartbeat text, "HEAD_DEFAULT_TIME" = its period in s):
 * joins the room again, shows the car camera's stream, sends the heartbeat to the device and counts
 * the call time. The call ends on Home, when the device reports the video complete (IM type 5) or
 * its camera status, on an incoming phone call, or when no video arrives in time.
 */
public class CallActivity extends BaseActivity {
    static final String TAG = "CallActivity";
    VideoViewManager renderManager = new VideoViewManager();
    boolean showSelfAudioLevel;
    /**
     * Main-thread handler for the start, the per-second schedule, leaving and finishing. onDestroy
     * clears all of them.
     */
    Handler handler = new Handler();
    /**
     * Kept apart so the 30 s video timeout can be cancelled without touching the other posts.
     */
    Handler callTimeoutHandler = new Handler();
    Runnable callTimeoutRunnable = new VideoTimeoutRunnable(this);
    Runnable leaveRoomRunnable = new LeaveRoomRunnable(this);
    Runnable refreshRunnable = new PeriodicRefreshRunnable(this);
    Runnable scheduleRunnable = new ScheduleRunnable(this);
    Runnable statsTask = new HeartbeatRunnable(this);
    /**
     * One background thread runs the heartbeat; shutdownNow in onDestroy stops it.
     */
    ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Null until the heartbeat is scheduled; onUiSuccess checks it so a rejoin does not schedule a
     * second heartbeat.
     */
    ScheduledFuture<?> statsFuture;
    int statsIntervalSec;
    String roomId;
    String heartbeatText;
    String targetUserId;
    boolean inRoom;
    /**
     * Set only by onDestroy, just before it quits the room itself.
     */
    boolean quitting;
    /**
     * The user last passed to retryCall, read again when a retry button is clicked.
     */
    RongRTCRemoteUser retryTarget;
    FrameLayout localVideoView;
    View overlayView;
    TextView trafficTextView;
    private TextView timeTextView;
    private int callSeconds;
    private final Handler trafficHandler = new TrafficTextHandler(this);
    private final BroadcastReceiver receiver = new CallBroadcastReceiver(this);
    private final PhoneStateListener phoneListener = new PhoneCallListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.call_layout_main);
        localVideoView = findViewById(R.id.call_video);
        overlayView = findViewById(R.id.call_overlay);
        timeTextView = findViewById(R.id.call_time);
        trafficTextView = findViewById(R.id.call_traffic);
        roomId = getIntent().getStringExtra("blinktalk.io.ROOMID");
        heartbeatText = getIntent().getStringExtra("CMD_PARS");
        // Falls back to 10 s when the extra is missing.
        statsIntervalSec = getIntent().getIntExtra("HEAD_DEFAULT_TIME", 10);
        // The car's device is the IM user named by its serial number.
        targetUserId = (String) SharedPrefsUtils.getPreference(this, "SERIAL_NO", "");
        IntentFilter filter = new IntentFilter("wwc2.ACTION_NET.com");
        filter.addAction("wwc2.VIDEO_COMPLETE.com");
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction("wwc2.video_feedback");
        filter.addAction("wwc2.CAMERA_STATUS_VIDEO.com");
        // Unregistered in onDestroy, so the activity stops getting these broadcasts once
        // destroyed.
        registerReceiver(receiver, filter);
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        WaitingDialog.showLoading(this, getString(R.string.loading), new CallTimeoutListener(this));
        // 30000 ms = 30 s. Cancelled when video arrives in subscribeRemoteUser or when the room is
        // left.
        callTimeoutHandler.postDelayed(callTimeoutRunnable, 30000);
        // Posted, not called, so the join starts after onCreate has returned.
        handler.post(new CallStartRunnable(this));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        scheduledExecutor.shutdownNow();
        // A null token removes every pending post, including schedule ticks and leave or finish
        // runnables, so none runs after destroy.
        handler.removeCallbacksAndMessages(null);
        callTimeoutHandler.removeCallbacksAndMessages(null);
        WaitingDialog.dismissLoading();
        // Closed without leaving (back key): the room is quit here.
        if (inRoom) {
            quitting = true;
            RongRTCEngine.getInstance().quitRoom(roomId, new QuitRoomCallback(this));
        }
        super.onDestroy();
    }

    void startCall() {
        joinRoom(roomId);
    }

    void joinRoom(String id) {
        // Kept so onLeaveRoom and onDestroy quit the room joined last.
        roomId = id;
        RongRTCEngine.getInstance().joinRoom(id, new JoinRoomUICallBack() {
            @Override
            protected void onUiSuccess(RongRTCRoom room) {
                inRoom = true;
                // A rejoin, for example from a retry dialog, keeps the heartbeat already
                // scheduled.
                if (statsFuture == null) {
                    new StatsScheduleRunnable(CallActivity.this).run();
                }
                // Every user already in the room is subscribed. With none present nothing is
                // subscribed, and the 30 s timeout stays armed.
                for (RongRTCRemoteUser user : room.getRemoteUsers().values()) {
                    retryCall(user);
                }
            }

            @Override
            protected void onUiFailed(RTCErrorCode code) {
                FinLog.e(TAG, "joinRoom failed:" + code.getValue());
                ToastUtils.showToast(CallActivity.this, getString(R.string.previewlist_joinroom_error));
                leaveRoom(false);
            }
        });
    }

    /** Subscribes the user's stream again; with no user to wait for, the call ends. */
    void retryCall(RongRTCRemoteUser user) {
        if (user == null) {
            leaveRoom(false);
            return;
        }
        // Remembered before subscribing, so a failed subscribe can be retried on the same user.
        retryTarget = user;
        user.subscribeAvStream(user.getRemoteAVStreams(), new SubscribeCallback(this, user));
    }

    void subscribeRemoteUser(RongRTCRemoteUser user) {
        // Video has arrived, so the timeout and the loading dialog are no longer needed.
        callTimeoutHandler.removeCallbacks(callTimeoutRunnable);
        WaitingDialog.dismissLoading();
        RongYunSurfaceView videoView = new RongYunSurfaceView(this, null);
        // All of the user's streams render into the one new view.
        for (RongRTCAVInputStream stream : user.getRemoteAVStreams()) {
            stream.setRongRTCVideoView(videoView);
        }
        VideoViewManager.RenderHolder holder = new VideoViewManager.RenderHolder(this);
        // Clearing first makes a repeat subscribe replace the old view instead of stacking a
        // second one.
        localVideoView.removeAllViews();
        localVideoView.addView(videoView);
        localVideoView.addView(holder.coverView);
        // Keyed by user id; subscribing the same user again overwrites the holder.
        renderManager.connetedRemoteRenders.put(user.getUserId(), holder);
        overlayView.setVisibility(View.GONE);
        handler.removeCallbacks(scheduleRunnable);
        // Removed, then posted again 1 s later, so repeat subscribes never leave two pending runs
        // of it.
        handler.postDelayed(scheduleRunnable, 1000);
    }

    /** May be called from any thread: the room is left on the main thread. */
    void leaveRoom(boolean byUser) {
        // Posting lets callers on SDK or receiver threads end the call safely for the views.
        handler.post(leaveRoomRunnable);
    }

    void onLeaveRoom() {
        if (statsFuture != null) {
            // true interrupts the heartbeat if it is running at that moment.
            statsFuture.cancel(true);
        }
        handler.removeCallbacks(scheduleRunnable);
        callTimeoutHandler.removeCallbacks(callTimeoutRunnable);
        RongRTCEngine.getInstance().quitRoom(roomId, new ExitRoomCallback(this));
        // Finish is posted, so it runs after this call returns and after the quit request has been
        // made.
        handler.post(new FinishRunnable(this));
    }

    /** A phone call ends the video call. */
    void setCallActive(boolean active) {
        // A call becoming active again changes nothing; only false ends the video call.
        if (!active) {
            leaveRoom(false);
        }
    }

    void toggleLocalVideo(boolean currentlyVisible) {
        // Visible becomes INVISIBLE, which keeps the layout space, and anything else becomes
        // VISIBLE.
        localVideoView.setVisibility(currentlyVisible ? View.INVISIBLE : View.VISIBLE);
    }

    void updateSchedule() {
        // Adds one second, then redraws, so 124 becomes 125 and shows "02:05".
        callSeconds++;
        refreshStatus();
    }

    void refreshStatus() {
        // Locale.US keeps the digits ASCII on any device. Minutes never wrap at 60, so 3725 s
        // shows "62:05".
        timeTextView.setText(String.format(Locale.US, "%02d:%02d", callSeconds / 60, callSeconds % 60));
    }

    void handleStatusReport(StatusReport report) {
        // The rates travel in a Bundle under "rcv" and "send" with what=1, so the text is set on
        // trafficHandler's thread whatever thread reported.
        Message message = trafficHandler.obtainMessage(1);
        Bundle data = new Bundle();
        data.putLong("rcv", report.bitRateRcv);
        data.putLong("send", report.bitRateSend);
        message.setData(data);
        message.sendToTarget();
    }
}
