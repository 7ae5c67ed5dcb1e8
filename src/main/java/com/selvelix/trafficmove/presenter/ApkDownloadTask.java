/*
 * Runnable that, when run, starts an asynchronous fetch of url and hands the response to an
 * ApkDownloadCallback, which reaches the view through presenter.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.utils.HttpDownloader;

class ApkDownloadTask implements Runnable {
    final String url;
    final AccountPresenter presenter;

    ApkDownloadTask(AccountPresenter presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override public void run() {
        HttpDownloader.getInstance().fetchAsync(url,
                new ApkDownloadCallback(this));
    }
}
