package com.selvelix.trafficmove.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import com.selvelix.trafficmove.ui.DemoActivity;

/**
 * Holds the application context; request signing, screen size and the hidden entry to the data page.
 */
public class AppContextHolder {

    private static final int TEST_ENTRY_TAPS = 5;
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * The Sign header: MD5 hex of the salted nonce and timestamp.
     */
    public static String sign(String content) {
        return CryptoUtils.md5(content);
    }

    public static Point getScreenSize(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * TEST_ENTRY_TAPS taps on view within timeout ms open DemoActivity; the count restarts after the timeout.
     */
    public static void attachTestEntry(final Activity activity, final Handler handler, View view, final long timeout) {
        final int[] taps = {0};
        final Runnable reset = new Runnable() {
            @Override
            public void run() {
                taps[0] = 0;
            }
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taps[0]++ == 0) {
                    handler.postDelayed(reset, timeout);
                }
                if (taps[0] >= TEST_ENTRY_TAPS) {
                    handler.removeCallbacks(reset);
                    taps[0] = 0;
                    ActivityUtils.startActivity(activity, DemoActivity.class);
                }
            }
        });
    }
}
