package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.utils.HttpDownloader;

class ApkDownloadTask2 implements Runnable{

    final CarPresenter presenter;
    final String url;

    ApkDownloadTask2(CarPresenter presenter, String url){
        this.presenter = presenter;
        this.url = url;
    }
    @Override
    public void run() {
        HttpDownloader.getInstance().fetchAsync(url, new ApkDownloadCallback2(this));
    }
}
