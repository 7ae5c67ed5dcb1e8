/*
 * OkHttp callback that saves a downloaded APK under external storage and reports to the
 * presenter's download view. If a file already exists and its length equals the response content
 * length, it is reused without reading the body. Otherwise any stale file is deleted and the body
 * is streamed into it, reporting percent progress per chunk. The saved path goes to
 * showLoginWarning on success, and null goes there on failure.
 */
package com.selvelix.trafficmove.presenter;

import android.os.Environment;

import com.selvelix.trafficmove.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ApkDownloadCallback implements Callback {
	final ApkDownloadTask task;

	ApkDownloadCallback(ApkDownloadTask task) {
		this.task = task;
	}

	@Override public void onFailure(Call call, IOException e) {
		task.presenter.downloadView.showLoginWarning(null);
	}

	@Override public void onResponse(Call call, Response response) throws
			IOException {
		InputStream is = null;
		byte[] buf = new byte[1024];
		int len = 0;
		FileOutputStream fos = null;
		File file = null;
		try {
			is = response.body().byteStream();
			long total = response.body().contentLength();
			if (is != null) {
				file = new File(Environment.getExternalStorageDirectory() + "/Traffcmoves", "Traffcmoves.apk");
				// The parent directory is created only when the file is missing.
				if (!file.exists()) {
					file.getParentFile().mkdirs();
				}
                if (file.exists() && file.length() == total) {
                    Logger.warn("有更新 文件已下载  ");
                    task.presenter.downloadView.showLoginWarning(file.getAbsolutePath());
                }else {
					// A partial or outdated file is removed first because the stream below opens
					// in append mode and would otherwise add to old bytes.
					if (file.exists() && file.length() != total) {
						file.delete();
					}
					fos = new FileOutputStream(file, true);
					int sum = 0;
					while ((len = is.read(buf)) != -1) {
						fos.write(buf, 0, len);
						sum += len;
						// Example: 512000 bytes read of 1024000 total gives 50.
						int progress = (int) (sum * 1.0f / total * 100);
						task.presenter.downloadView.onLoginCode(progress);
						Logger.warn("下载中...>" + progress);
					}
					fos.flush();
                    if (fos != null) {
                        fos.close();
                    }
					task.presenter.downloadView.showLoginWarning(file.getAbsolutePath());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Only a file this callback had started writing is deleted, so an earlier complete
			// download survives an exception before writing begins.
			if (fos != null && file != null) {
				file.delete();
			}
			task.presenter.downloadView.showLoginWarning(null);
		} finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
	}
}
