/*
 * Uploads one file to the configured upload URL on a ThreadUtils worker thread and parses the JSON
 * reply into a HeadImgBean. Every outcome is posted to the main looper before CarPresenter's view
 * is called. Code 0 shows the returned URL, and a non-zero code shows the server message. A null
 * reply or any exception shows "timeOut".
 */
package com.selvelix.trafficmove.presenter;

import android.os.Handler;
import android.os.Looper;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.bean.HeadImgBean;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.HttpUtils;
import com.selvelix.trafficmove.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class UploadFileTask implements Runnable {
    final CarPresenter presenter;
    final File file;
    /** The view is touched only on the main thread; run() itself is on a ThreadUtils worker. */
    private final Handler main = new Handler(Looper.getMainLooper());

    UploadFileTask(CarPresenter carPresenter, File file) {
        this.presenter = carPresenter;
        this.file = file;
    }

    @Override
    public void run() {
        Logger.warn("fileName-->" + file.getName());
        try {
            // HttpUtils.uploadFiles takes a list, so the single file is wrapped in a one-element
            // list.
            List<File> list = new ArrayList<>();
            list.add(file);
            String data = HttpUtils.uploadFiles(AppPrefs.FILE_UPLOAD_URL, list);
            // A null body is treated as a timeout, the same as a thrown exception below.
            if (data != null) {
                Logger.warn("data-->" + data);
                // A reply that is not valid JSON throws JSONException and ends in the catch block.
                HeadImgBean headImgBean = JsonUtils.fromJson(new JSONObject(data), HeadImgBean.class);
                if (headImgBean.getCode() == 0) {
                    // headImgBean is effectively final, so the lambda can capture it for the
                    // main-thread post.
                    main.post(() -> presenter.view.showPlainText(headImgBean.getUrl()));
                } else {
                    main.post(() -> presenter.view.showSettingsMessage(headImgBean.getMsg()));
                }
            } else {
                main.post(() -> presenter.view.showInfoMessage("timeOut"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("uploadFile Exception ");
            main.post(() -> presenter.view.showInfoMessage("timeOut"));
        }
    }

}
