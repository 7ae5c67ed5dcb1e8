/*
 * Writes an HTTP response body into a video file under external storage, keeping a database record
 * per serial number and URL so an interrupted download can resume. onResponse looks up the record,
 * takes a start offset from it, drops that many bytes of the stream and writes the rest at that
 * offset, saving offset, progress and state as it goes. When a record exists, the finally block
 * stores the last offset and turns a running state into paused. The owning FileDownloadRunnable
 * supplies the URL, the file name and the presenter whose view hears of progress.
 */
package com.selvelix.trafficmove.presenter;

import android.os.Environment;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.bean.user.DriveVideoDao;
import com.selvelix.trafficmove.utils.DatabaseProvider;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

class DownloadCallback implements okhttp3.Callback {
    final FileDownloadRunnable owner;

    DownloadCallback(FileDownloadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
    }

    // download states: 1 = downloading, 2 = paused, 3 = finished
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        long dIndex = 0;
        // The "NULL" default becomes the folder name when no serial number is stored, while a new
        // record below reads the serial with an empty default.
        String SerNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "NULL");
        RandomAccessFile randomFile;
        InputStream is = null;
        byte[] buf = new byte[1024];
        int len = 0;
        randomFile = null;
        DriveVideoDao driveVideo = null;
        String fileSaveDir;
        long startTime = 0;

        try {
            is = response.body().byteStream();
            long total = response.body().contentLength();
            if (is != null) {
                fileSaveDir = Environment.getExternalStorageDirectory() + "/专车行/VideoList";
                File downloadDir = new File(fileSaveDir, SerNo);
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                driveVideo = DatabaseProvider.getRouteDao().queryBySerNoAndUrl(SerNo, owner.fileUrl);
                if (driveVideo != null) {
                    Logger.warn("FileUploadPresenter remoteFileDownload  driveVideo-->" + driveVideo.toString());
                    // A paused record (2) resumes from its saved index and is marked downloading;
                    // a record already in state 1 keeps offset 0, so the file is written again
                    // from the start.
                    if (driveVideo.getDownloadState() != 3) {
                        if (driveVideo.getDownloadState() == 2) {
                            dIndex = driveVideo.getDownloadIndex();
                            driveVideo.setDownloadState(1);
                        }
                    } else {
                        // already finished; the record is stored again below with index 0
                        return;
                    }
                }
                Logger.warn("FileUploadPresenter remoteFileDownload  randomFile-->" + downloadDir.getPath() + "/" + owner.savePath + "; start = " + dIndex + "; total = " + total);
                // Mode "rwd" makes each write of file content reach the storage device before the
                // call returns.
                randomFile = new RandomAccessFile(downloadDir.getPath() + "/" + owner.savePath, "rwd");
                randomFile.seek(dIndex);
                startTime = System.currentTimeMillis();
                if (driveVideo == null) {
                    driveVideo = new DriveVideoDao();
                    driveVideo.setSerNo((String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", ""));
                    driveVideo.setName(owner.savePath);
                    driveVideo.setUrl(owner.fileUrl);
                    driveVideo.setLocalPath(downloadDir.getPath());
                    driveVideo.setDownloadTime(startTime);
                    driveVideo.setDownloadIndex(dIndex);
                    driveVideo.setDownloadTotal(total);
                    driveVideo.setDownloadState(1);
                    driveVideo.setDownloadProgress(0 + "%");
                    DatabaseProvider.getRouteDao().insertOrReplace(driveVideo);
                }
                // bytes at the start of the stream that are already saved
                long skipLen = dIndex;
                while ((len = is.read(buf)) != -1) {
                    // The record's state is read before every chunk; once it reads 2 the loop ends
                    // and the finally block stores the index reached.
                    if (driveVideo.getDownloadState() == 2) {
                        Logger.warn("remoteFileDownload  pause-->");
                        break;
                    }

                    // The first dIndex bytes of the stream are dropped: with dIndex 2500 and
                    // 1024-byte reads, the first two reads leave skipLen at 1476 then 452, and the
                    // third writes its last 572 bytes at offset 2500.
                    if (skipLen >= len) {
                        skipLen = skipLen-len;
                    }else {
                        int start = (int) (skipLen);
                        int dataLen = len-start;
                        skipLen = 0;
                        byte[] data = new byte[dataLen];
                        System.arraycopy(buf,start,data,0,dataLen);
                        randomFile.write(data, 0, data.length);
                        // Progress is a whole percent of total, counted at the offset after this
                        // chunk: 1024 bytes written from 0 of 4096 gives 25.
                        int progress = (int) (100 * (dIndex + data.length) / total);
                        dIndex += data.length;
                        randomFile.seek(dIndex);
                        // The progress text and view callback fire at most about once per second,
                        // plus once on the final byte, which also marks the record finished (3).
                        if (System.currentTimeMillis() - startTime > 1000 || dIndex == total) {
                            startTime = System.currentTimeMillis();
                            driveVideo.setDownloadProgress(progress + "%");
                            owner.presenter.view.onUploadDone();
                            if (dIndex == total)
                                driveVideo.setDownloadState(3);
                        }
                        // Index and record are stored after every written chunk, not only on the
                        // throttled updates.
                        driveVideo.setDownloadIndex(dIndex);
                        DatabaseProvider.getRouteDao().insertOrReplace(driveVideo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (randomFile != null) {
                    randomFile.close();
                }
                if (driveVideo != null) {
                    driveVideo.setDownloadIndex(dIndex);
                    // A download still marked 1, because the stream ended short of total or an
                    // exception was thrown, is stored as paused (2) so the next response resumes
                    // from dIndex.
                    if (driveVideo.getDownloadState() == 1) {
                        driveVideo.setDownloadState(2);
                    }
                    Logger.warn("remoteFileDownload  insertUserDB-->" + driveVideo.toString());
                    DatabaseProvider.getRouteDao().insertOrReplace(driveVideo);
                }
            } catch (IOException e) {

            }
        }
    }
}
