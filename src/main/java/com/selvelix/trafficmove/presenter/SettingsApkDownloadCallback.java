/*
 * Receives the OkHttp response for an APK download started by SettingsApkDownloadTask. It writes
 * the body to Traffcmoves/Traffcmoves.apk on external storage and reports progress and outcome
 * through the CarPresenter's view. showFileError gets the file's absolute path on success, or when
 * a file of matching length already exists, and null on failure. onCodeResult receives percentages
 * while bytes are copied.
 */
package com.selvelix.trafficmove.presenter;

import android.os.Environment;

import com.selvelix.trafficmove.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class SettingsApkDownloadCallback implements okhttp3.Callback {

    final SettingsApkDownloadTask task;

    SettingsApkDownloadCallback(SettingsApkDownloadTask task){
        this.task = task;
    }
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        task.presenter.view.showFileError(null);
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {

        InputStream stream = null;
        FileOutputStream out = null;

        try {
            File file = null;
            stream =  response.body().byteStream();

            long contentLength = response.body().contentLength();

            if (stream != null) {
                file = new File(Environment.getExternalStorageDirectory() + "/Traffcmoves", "Traffcmoves.apk");
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                }

                // A file whose length equals the body's declared length is reused without reading
                // the stream. A shorter file is deleted and rewritten.
                if (file.exists() && file.length() == contentLength) {
                    Logger.warn("有更新 文件已下载  ");
                    task.presenter.view.showFileError(file.getAbsolutePath());
                    return;
                } else if (file.exists() && file.length() < contentLength) {
                    file.delete();
                }

                out = new FileOutputStream(file, false);
                byte[] buf = new byte[1024];
                int len;
                int sum = 0;
                while ((len = stream.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    sum += len;
                    // Percent of the declared length, truncated. For example, 5120 of 20480 bytes
                    // gives 25.
                    int progress = (int) (sum * 1.0f / contentLength * 100);
                    task.presenter.view.onCodeResult(progress);
                    Logger.warn("下载中...>" + progress);
                }
            }

            out.flush();

            if (out != null) {
                out.close();
            }

            task.presenter.view.showFileError(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            task.presenter.view.showFileError(null);
        } finally {
            // Runs on every exit, including the early return for an existing file, and ignores
            // close failures.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                }
            }
        }
    }
}
