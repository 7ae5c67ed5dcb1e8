package com.selvelix.trafficmove.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.selvelix.trafficmove.bean.RongyunDataBean;

import java.io.InputStream;
import java.net.URL;

/**
 * Fetches the alarm picture at the given URL, then posts it as a big-picture notification (no
 * picture when it can't be fetched).
 */
class PictureNotificationTask extends AsyncTask<String, Void, Bitmap> {
    private final AppNotificationManager manager;
    private final RongyunDataBean bean;

    PictureNotificationTask(AppNotificationManager manager, RongyunDataBean bean) {
        this.manager = manager;
        this.bean = bean;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Logger.warn("picture notification: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        manager.sendBigPictureNotification(bean, bitmap);
    }
}
