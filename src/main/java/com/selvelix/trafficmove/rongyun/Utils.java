/*
 * Static holder for the application context; context stays null until init is called.
 */
package com.selvelix.trafficmove.rongyun;

import android.content.Context;

/**
 * 音视频模块的全局上下文，由 CardApplication.onCreate 初始化
 */
public class Utils {
    public static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
