/*
 * Runnable that starts an asynchronous fetch of url through HttpDownloader. The response goes to a
 * SettingsApkDownloadCallback, which reaches the presenter through this task's fields.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.utils.HttpDownloader;

class SettingsApkDownloadTask implements Runnable{

    final CarPresenter presenter;
    final String url;

    SettingsApkDownloadTask(CarPresenter presenter, String url){
        this.presenter = presenter;
        this.url = url;
    }
    @Override
    public void run() {
        HttpDownloader.getInstance().fetchAsync(url, new SettingsApkDownloadCallback(this));
    }
}
