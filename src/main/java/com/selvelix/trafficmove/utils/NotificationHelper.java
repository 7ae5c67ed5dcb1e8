/*
 * Posts a warning notification for a pushed message bean and picks the activity it opens from the
 * bean's type. On Android 8.0+ it sets up a channel, builds the notification against that channel
 * id and registers the channel just before notify. Older versions use NotificationCompat with the
 * same title, text, time, icons and tap action. Each call gets a fresh request code and
 * notification id, so notifications normally add up instead of replacing one another.
 */
package com.selvelix.trafficmove.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.RongyunDataBean;
import com.selvelix.trafficmove.ui.activity.LowVoltageActivity;
import com.selvelix.trafficmove.ui.activity.MessageActivity;

import java.util.UUID;

public class NotificationHelper {
    /**
     * One channel id shared by every warning notification this class posts.
     */
    private static final String CHANNEL_ID = "channel_id";
    private static String WARNING_DESCRIPTION = "这是一个警告通知，建议您置于开启状态";
    public static final String WARNING_TITLE = "警告通知";

    @TargetApi(Build.VERSION_CODES.O)
    public static void showWarningNotification(Context context, RongyunDataBean bean) {

        // Default importance, below the maximum that AppNotificationManager uses for its warning
        // channel.
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel mChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d("WPTAG", "111111111111111111");
            mChannel = new NotificationChannel(CHANNEL_ID, WARNING_TITLE, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.GREEN);//小灯泡颜色
            mChannel.setShowBadge(false);          //桌面launcher消息角标
            mChannel.setDescription(WARNING_DESCRIPTION);
        }
        Intent intent = null;
        // Type 7 opens MessageActivity and type 12 opens LowVoltageActivity, and both get the
        // extra type "true".
        if (bean.getType() == 7) {
            intent = new Intent(context, MessageActivity.class);
        } else if (bean.getType() == 12) {
            intent = new Intent(context, LowVoltageActivity.class);
        }
        intent.putExtra("type", "true");
        // The hash of a random UUID gives a request code that is very unlikely to repeat.
        // FLAG_CANCEL_CURRENT therefore seldom cancels another notification's intent, and each tap
        // keeps its own extras.
        String words = UUID.randomUUID().toString();
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, words.hashCode(), intent,
                        PendingIntent.FLAG_CANCEL_CURRENT);

        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d("WPTAG", "111111111111111111");
            // getSysTime is multiplied by 1000 because setWhen takes milliseconds; for example,
            // 1500 becomes 1,500,000.
            notification = new Notification.Builder(context, CHANNEL_ID)
                    .setContentTitle(bean.getData().getTitle())//设置通知栏标题
                    .setContentText(bean.getData().getContent())
                    .setWhen(bean.getData().getSysTime() * 1000L)//ms
                    .setShowWhen(true)//表示时间
                    .setSmallIcon(R.mipmap.ic_launcher)//设置通知小ICON
                    .setColor(Color.parseColor("#FEDA26"))//设置状态栏icon背景色
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setTicker("专车行")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            Log.d("WPTAG", "22222222222222");
            notification = new NotificationCompat.Builder(context)
                    .setContentTitle(bean.getData().getTitle())//设置通知栏标题
                    .setContentText(bean.getData().getContent())
                    .setWhen(bean.getData().getSysTime() * 1000L)//ms
                    .setShowWhen(true)//表示时间
                    .setSmallIcon(R.mipmap.ic_launcher)//设置通知小ICON
                    .setColor(Color.parseColor("#FEDA26"))//设置状态栏icon背景色
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setTicker("专车行")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
        }

        // Uptime in milliseconds, cast to int, serves as the id, so posts normally don't overwrite
        // each other.
        int id2 = (int) SystemClock.uptimeMillis();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On 8.0+ the channel is registered before notify because the notification refers to
            // CHANNEL_ID.
            mNotificationManager.createNotificationChannel(mChannel);
        }
        mNotificationManager.notify(id2, notification);
    }
}
