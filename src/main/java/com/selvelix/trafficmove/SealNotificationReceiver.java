/*
 * Receiver for RongCloud push messages. When a notification arrives it writes the push content to
 * the warning log and returns true. On a notification click it does no other work and returns
 * false.
 */
package com.selvelix.trafficmove;

import android.content.Context;

import com.selvelix.trafficmove.utils.Logger;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Logger.warn("content-------->" + pushNotificationMessage.getPushContent());
        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
