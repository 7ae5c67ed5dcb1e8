/*
 * Drives RongIMClient from tests: registered tokens decide whether connect succeeds, deliver and
 * kickOut act on the client's static session and post to the main looper, and reset clears both
 * sides.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Server side of the RongCloud IM stand-in: the backend stand-in registers tokens, pushes messages and sees what the app sends. */
public class RongIMServer {
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static volatile OnSentListener sentListener;

    public interface OnSentListener {
        void onSent(String targetId, String content);
    }

    public static void addToken(String token, String userId) {
        tokens.put(token, userId);
    }

    static String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Delivers a TextMessage(content) to the connected client if its user id is toUserId (null = whoever is connected). */
    public static boolean deliver(String fromUserId, String toUserId, String content) {
        String user = RongIMClient.userId;
        if (user == null || toUserId != null && !toUserId.equals(user)) {
            return false;
        }
        Message message = Message.obtain(fromUserId, Conversation.ConversationType.PRIVATE, TextMessage.obtain(content));
        RongIMClient.post(() -> {
            RongIMClient.OnReceiveMessageListener l = RongIMClient.receiveListener;
            if (l != null) {
                l.onReceived(message, 0);
            }
        });
        return true;
    }

    public static void kickOut() {
        RongIMClient.userId = null;
        RongIMClient.post(() -> RongIMClient.status(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT));
    }

    public static void setOnSentListener(OnSentListener l) {
        sentListener = l;
    }

    static void sent(String targetId, String content) {
        OnSentListener l = sentListener;
        if (l != null) {
            l.onSent(targetId, content);
        }
    }

    public static void reset() {
        tokens.clear();
        sentListener = null;
        RongIMClient.userId = null;
        RongIMClient.receiveListener = null;
        RongIMClient.statusListener = null;
    }
}
