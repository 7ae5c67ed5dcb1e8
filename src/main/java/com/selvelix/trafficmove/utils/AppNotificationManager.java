/*
 * Builds and posts the app's system notifications, and manages the Android 8.0+ notification
 * channels and channel groups those notifications use. One shared instance keeps the Context from
 * the first getInstance call and the NotificationManager taken from it, and every post goes
 * through that manager. Channels are created lazily: each send method calls createChannel before
 * it builds a notification. createChannel returns early when the id already exists, so the first
 * call that creates a channel fixes its settings. Warning notifications use chatChannelId and ad
 * notifications use adChannelId, and both channels go in the second group. createChannelGroups
 * registers both groups and puts a backup warning channel in the first group.
 */
package com.selvelix.trafficmove.utils;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.RongyunDataBean;
import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.ui.activity.MessageActivity;

import java.util.List;

public class AppNotificationManager {
    /**
     * Builds intents and pending intents and loads resources for the singleton's whole life.
     */
    private Context context;

    private NotificationManager notificationManager;

    private static AppNotificationManager instance;

    public AppNotificationManager(Context context) {
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        this.context = context;
    }

    /**
     * Creates the instance on the first call only; later calls ignore their argument and return
     * the same object with its original Context.
     */
    public static AppNotificationManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppNotificationManager(context);
        }
        return instance;
    }

    /**
     * Ids and display names of the two channel groups. The first group holds the backup warning
     * channel; the second holds the main warning channel and the ad channel, as the create calls
     * below assign them.
     */
    private String groupId = "groupId";
    private CharSequence groupName = "Group1";
    private String secondGroupId = "groupId2";
    private CharSequence secondGroupName = "Group2";

    /**
     * createChannelGroups adds the chat backup id to the first group as a copy of the warning
     * channel.
     */
    private String backupChatChannelId = "chatChannelId2";
    private String backupAdChannelId = "adChannelId2";

    private String chatChannelId = "chatChannelId";
    private String warningTitle = "警告通知";
    private String warningDescription = "这是一个警告通知，建议您置于开启状态";
    /**
     * Warning channels are created at maximum importance; ad channels use the low importance
     * below.
     */
    private int importance = NotificationManager.IMPORTANCE_MAX;

    private String adChannelId = "adChannelId";
    private String adTitle = "广告通知";
    private String adDescription = "这是一个广告通知，可以关闭的，但是如果您希望我们做出更好的软件服务于你，请打开广告支持一下吧";
    private int adImportance = NotificationManager.IMPORTANCE_LOW;

    /**
     * Returns true when the base activity of any of up to 100 running tasks belongs to
     * packageName, and false for an empty task list or no match.
     */
    public static boolean isPackageRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
        if (taskList.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo task : taskList) {
            if (task.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens MessageActivity with the extra type "true". Request code 1 is fixed, so every call
     * with this intent resolves to the same PendingIntent, and the caller's flag decides whether
     * its extras are updated or it is cancelled and made again.
     */
    public PendingIntent createPendingIntent(int flag) {
        Logger.warn("context-->"+context);
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("type", "true");
        return PendingIntent.getActivity(context, 1, intent, flag);
    }

    /**
     * Below Android 8.0 nothing happens, because channel groups exist only from that version.
     */
    public void createChannelGroups() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager
                    .createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));
            notificationManager.createNotificationChannelGroup(
                    new NotificationChannelGroup(secondGroupId, secondGroupName));

            // The backup channel reuses the warning name, importance and description but sits in
            // the first group instead of the second.
            createChannel(backupChatChannelId, warningTitle, importance, warningDescription, groupId);

        }
    }

    /**
     * Opens the system settings page for the main warning channel only. The action and extra
     * strings are the values of the platform's channel-settings constants, and the context
     * argument, not the stored one, starts the activity.
     */
    public void openChannelSettings(Context context, View view) {
        Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.CHANNEL_ID", chatChannelId);
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * After this deletion the next sendBigPictureNotification creates the channel again, because
     * createChannel no longer finds that id.
     */
    public void deleteChannel(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel(chatChannelId);
        }
    }

    public void sendPictureNotification(RongyunDataBean bean) {
        new PictureNotificationTask(this, bean).execute(bean.getData().getUrl());
    }

    /**
     * Makes sure the main warning channel exists. On 8.0+ it then posts a big-picture notification
     * from the bean's title, content and time plus the given bitmap. Older versions post fixed
     * text and use neither the bean nor the bitmap.
     */
    public void sendBigPictureNotification(RongyunDataBean bean, Bitmap bitmap) {
        createChannel(chatChannelId, warningTitle, importance, warningDescription, secondGroupId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
            bigPictureStyle.setBigContentTitle(bean.getData().getTitle())
                    .setSummaryText(bean.getData().getContent())
                    .bigLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .bigPicture(bitmap);
            Notification.Builder builder = new Notification.Builder(context, chatChannelId);
            // The second setDefaults call replaces the first, so only the vibration and sound
            // defaults apply.
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(bean.getData().getTitle())
                    .setContentText(bean.getData().getContent())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setBadgeIconType(Notification.BADGE_ICON_SMALL)
                    .setNumber(1)
                    .setWhen(bean.getData().getSysTime())
                    .setAutoCancel(true)
                    .setStyle(bigPictureStyle)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);

            // 设置点击跳转
            Intent intent = new Intent(context, MessageActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            intent.putExtra("type", "true");
            // Puts the parent chain that the manifest declares for MainActivity beneath the
            // MessageActivity intent, so Back from MessageActivity walks through that chain.
            stackBuilder.addParentStack(MainActivity.class);
            stackBuilder.addNextIntent(intent);
            // Fixed request code 0 with FLAG_UPDATE_CURRENT makes repeated posts share one
            // PendingIntent whose extras are refreshed in place, instead of creating a new one
            // each time.
            builder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
            // The id is the current time cast to int, so each post normally gets its own
            // notification instead of replacing the last one.
            notificationManager.notify((int) System.currentTimeMillis(), builder.build());
        } else {

            NotificationCompat.Builder builder2 = new NotificationCompat.Builder(context);
            Intent intent = new Intent(context, MessageActivity.class);
            intent.putExtra("type", "true");
            // This intent and request code match createPendingIntent, so FLAG_CANCEL_CURRENT here
            // also cancels any PendingIntent obtained from that method earlier.
            PendingIntent p = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            // 注意Android8.0是不行的，开始用Notification了
            // PendingIntent的参数 ：1 context,2 请求码 ，3 Intent ，4 FLAG_CANCEL_CURRENT：
            // 如果该PendingIntent已经存在，则在产生新的Intent之前会先取消掉当前的
            builder2.setSmallIcon(android.R.drawable.stat_sys_download_done)// 设置通知的图标 3
                    .setContentTitle("我是通知的标题")// 设置通知的标题 4
                    .setContentText("我是一个通知").setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(p).setAutoCancel(true)
                    .setChannelId("my_channel_02");
            // Fixed id 1 means each pre-8.0 post replaces the previous one.
            notificationManager.notify(1, builder2.build());// 发送通知，build() 后用nm发送出去 6

        }
    }

    /**
     * Posts an ongoing test notification that opens the given activity class with the extra type
     * "false". The uptime-based request code gives each call its own PendingIntent.
     */
    public void postTestNotification(Class aClass) {
        Logger.warn("postNotification--------------");
        Notification.Builder builder = new Notification.Builder(context);
        Intent nfIntent = new Intent(context, aClass);
        nfIntent.putExtra("type", "false");
        builder.setContentIntent(PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), nfIntent,PendingIntent.FLAG_UPDATE_CURRENT)) // 设置PendingIntent
                .setSmallIcon(R.mipmap.ic_launcher) // 设置状态栏内的小图标
                .setContentTitle("test") // 设置内容标题
                .setContentText("asdasdasdasd")// 设置内容内容
                .setWhen(System.currentTimeMillis()) // 设置显示时间
                .setAutoCancel(true)
                .setTicker("new message") // 消息在最顶部的状态栏出现的内容
                .setOngoing(true)
                .setNumber(20);

        // Notification.Builder.build exists only from API 16, so nothing is posted below that
        // level.
        if (Build.VERSION.SDK_INT >= 16) {
            Notification notification = builder.build();
            // Assigning flags replaces everything the builder set, including the ongoing flag from
            // setOngoing(true), which leaves only auto-cancel.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // Id 0 makes each call replace the previous test notification.
            notificationManager.notify(0,notification);
        }

    }

    /**
     * Creates a channel with lights, vibration, private lock-screen visibility, a badge, Do Not
     * Disturb bypass, a custom sound and the given group. Below 8.0 it does nothing.
     */
    public void createChannel(String channelId, String channelName, int importance, String description,
                              String groupId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An existing channel is left as it is, so changed settings here only take effect for
            // a new id or after the channel is deleted.
            if (notificationManager.getNotificationChannel(channelId) != null) {
                return;
            }
            // The sound URI uses the package name from CardApplication rather than from the stored
            // context.
            Uri soundUri = Uri.parse("android.resource://" + CardApplication.getInstance().getPackageName() + "/2131623936");
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.enableLights(true); //是否开启指示灯
            channel.enableVibration(true); //是否允许震动
            channel.setLightColor(Color.RED); //指示灯颜色
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE); //设置锁屏可见 VISIBILITY_PRIVATE=隐藏
            channel.setShowBadge(true); //设置通知上的数字
            channel.setBypassDnd(true);//设置可以绕过，请勿打扰模式
            // The platform reads this pattern as alternating off and on times in milliseconds:
            // wait 100, vibrate 200, wait 300, vibrate 400.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400});
            channel.setDescription(description);
            channel.setGroup(groupId);
            channel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * After this deletion the next sendAdNotification creates the ad channel again with the
     * current field values.
     */
    public void deleteAdChannel(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel(adChannelId);
        }
    }

    /**
     * Builds a two-intent back stack. Index 0 is MainActivity as the task root with logintype
     * "splash"; index 1 is MessageActivity on top with type "false".
     */
    Intent[] buildBackStackIntents(Context context) {
        Intent[] stackBuilderIntents = new Intent[2];

        Intent intent1 = stackBuilderIntents[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
        // setFlags replaces the flags that makeRestartActivityTask set, so only
        // FLAG_ACTIVITY_NEW_TASK remains and the existing task is not cleared.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent1.setAction(Intent.ACTION_MAIN);
        Bundle extras = new Bundle();
        extras.putString("logintype", "splash");
        intent1.putExtras(extras);
        stackBuilderIntents[1] = new Intent(context, MessageActivity.class);
        stackBuilderIntents[1].putExtra("type", "false");
        return stackBuilderIntents;
    }


    /**
     * Makes sure the low-importance ad channel exists in the second group. On 8.0+ it then posts a
     * fixed-text ad that opens MainActivity; below 8.0 nothing is posted.
     */
    public void sendAdNotification(Context context) {
        createChannel(adChannelId, adTitle, adImportance, adDescription, secondGroupId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(context, adChannelId);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("我是广告")
                    .setContentText("内容：恰饭时间到了，Oreo is Coming.")
                    .setBadgeIconType(Notification.BADGE_ICON_SMALL)
                    .setNumber(1)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);

            // 设置点击跳转
            Intent intent = new Intent(context, MainActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addParentStack(MainActivity.class);
            stackBuilder.addNextIntent(intent);
            // As in sendBigPictureNotification, request code 0 with FLAG_UPDATE_CURRENT reuses and
            // refreshes a single PendingIntent across posts.
            builder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
            notificationManager.notify((int) System.currentTimeMillis(), builder.build());
        }
    }

    /**
     * Deleting a group also removes the channels in it, which here are the main warning channel
     * and the ad channel.
     */
    public void deleteChannelGroup(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannelGroup(secondGroupId);
        }
    }
}
