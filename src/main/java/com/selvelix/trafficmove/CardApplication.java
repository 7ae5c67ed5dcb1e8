/*
 * Application subclass that holds process-wide state. That state is a background HandlerThread
 * started when the class loads, a static instance reference set in onCreate, a static running
 * flag, and a list of registered activities. postWork and removeWork queue and cancel Runnables on
 * that one thread, so posted work runs in posting order and off the main thread. onCreate
 * publishes the instance first and then initializes the helper libraries. Callers of getInstance,
 * such as every AppPrefs accessor, get null until onCreate has run. exitApp finishes the
 * registered activities and then ends the process.
 */
package com.selvelix.trafficmove;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.support.multidex.MultiDexApplication;

import com.selvelix.trafficmove.rongyun.Utils;
import com.selvelix.trafficmove.utils.AppContextHolder;
import com.selvelix.trafficmove.utils.AppInitializer;
import com.selvelix.trafficmove.utils.DatabaseProvider;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ThreadUtils;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

public class CardApplication extends MultiDexApplication {

    public static final String APP_KEY = "YOUR_RONGCLOUD_APP_KEY";

    /**
     * Shared by every postWork and removeWork call. It is created in the static block, so it is
     * ready as soon as the class is loaded.
     */
    static final HandlerThread workThread;
    static final Handler workHandler;
    private static boolean running;

    public static void postWork(Runnable runnable) {
        workHandler.post(runnable);
    }

    public static void setRunning(boolean flag) {
        running = flag;
    }


    static {
        // Started in the static initializer, which runs before onCreate, so work can be posted as
        // soon as the class is loaded.
        workThread = new HandlerThread("CardApplication");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
        running = true;
    }

    public static CardApplication getInstance() {
        return instance;
    }

    /**
     * Removes only pending posts of this same Runnable object. A run that has already started is
     * not stopped.
     */
    public static void removeWork(Runnable runnable) {
        workHandler.removeCallbacks(runnable);
    }

    public String sessionToken = "";




    private List<Activity> activities;
    public static boolean isRunning() {
        return running;
    }

    /**
     * Finishes each registered activity, skipping null entries, and then kills the current
     * process. Activities that were never registered are ended only by the process kill.
     */
    public void exitApp() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * The list is created in onCreate, so calling this earlier throws a NullPointerException.
     * unregisterActivity, by contrast, tolerates a null list.
     */
    public void registerActivity(Activity act) {
        activities.add(act);
    }

    public void unregisterActivity(Activity act) {
        if (activities != null) {
            activities.remove(act);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other initializers run, so any code they call that uses getInstance gets
        // this object.
        instance = this;
        activities = new ArrayList<>();
        AppContextHolder.init(this);
        RongIMClient.init(this);
        ThreadUtils.init();
        Logger.init(this);
        Utils.init(this);
        AppInitializer.getInstance().init(this);
        DatabaseProvider.setContext(this);
    }



    public static CardApplication instance;

}
