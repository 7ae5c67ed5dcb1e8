package io.rong.push.notification;

/** Stands in for the RongCloud push notification message. */
public class PushNotificationMessage {
    private final String pushContent;

    public PushNotificationMessage(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushContent() {
        return pushContent;
    }
}
