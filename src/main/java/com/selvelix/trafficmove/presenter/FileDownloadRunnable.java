/*
 * Carries one download request from FileUploadPresenter onto a worker thread. run starts an
 * asynchronous fetch by file name and passes a DownloadCallback that holds this runnable, so the
 * callback can reach the presenter and the stored name, URL and path.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.utils.HttpDownloader;

class FileDownloadRunnable implements Runnable {
    final FileUploadPresenter presenter;
    final String fileName;
    final String fileUrl;
    final String savePath;

    FileDownloadRunnable(FileUploadPresenter presenter, String fileName, String fileUrl, String
            savePath) {
        this.presenter = presenter;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.savePath = savePath;
    }

    @Override
    public void run() {
        HttpDownloader.getInstance().fetchAsync(fileName, new DownloadCallback(this));
    }
}
