/*
 * Connects by looking the token up in RongIMServer, in-process and not over the network; the
 * session and listeners live in static fields that the server side reads and writes.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** Stands in for the RongCloud IMLib 2.x client: an in-process connection to {@link RongIMServer}; callbacks come on the main thread. */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    static volatile String userId;
    static volatile OnReceiveMessageListener receiveListener;
    static volatile ConnectionStatusListener statusListener;

    /**
     * Does nothing here, whereas the library's init sets up the SDK and must run before connect.
     */
    public static void init(Context context) {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, ConnectCallback callback) {
        String id = RongIMServer.userOf(token);
        post(() -> {
            if (id == null) {
                callback.onTokenIncorrect();
                return;
            }
            userId = id;
            callback.onSuccess(id);
            status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        });
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public String getCurrentUserId() {
        return userId;
    }

    /**
     * Ignores pushContent and pushData, which the library uses for remote push, and accepts only
     * TextMessage content.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        boolean connected = userId != null;
        if (connected) {
            RongIMServer.sent(message.getTargetId(), ((TextMessage) message.getContent()).getContent());
        }
        post(() -> {
            callback.onAttached(message);
            if (connected) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, ErrorCode.NOT_CONNECTED);
            }
        });
    }

    public void logout() {
        userId = null;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void status(ConnectionStatusListener.ConnectionStatus status) {
        ConnectionStatusListener l = statusListener;
        if (l != null) {
            l.onChanged(status);
        }
    }

    public enum ErrorCode {
        NOT_CONNECTED(30001);
        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED(0), KICKED_OFFLINE_BY_OTHER_CLIENT(3);
            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
