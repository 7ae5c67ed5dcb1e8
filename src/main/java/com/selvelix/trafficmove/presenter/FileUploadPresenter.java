/*
 * Drives file-upload requests and the media download behind them. uploadFile and retryUpload each
 * send the bean through the model with a 30-second timeout, run it off the main thread and deliver
 * the reply on the main thread, each to a different subscriber. uploadMedia instead queues a
 * FileDownloadRunnable on ThreadUtils. The view field is package-private so those helper classes
 * can reach it.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.request.RequestFileUploadBean;
import com.selvelix.trafficmove.contract.FileUploadContract;
import com.selvelix.trafficmove.contract.FileUploadContract.FileUploadApi;
import com.selvelix.trafficmove.contract.FileUploadContract.FileUploadView;
import com.selvelix.trafficmove.api2.FileUploadRepository;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ThreadUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FileUploadPresenter implements FileUploadContract.FileUploadPresenter {
    private static final String TAG = "FileUploadPresenter";
    FileUploadView view;
    private FileUploadApi model;

    public FileUploadPresenter(FileUploadView view) {
        this.view = view;
        model = new FileUploadRepository();
    }

    @Override
    public void uploadFile(RequestFileUploadBean bean) {
        // A first request goes through requestUpload, and its reply goes to
        // QueryUploadResultSubscriber. retryUpload below uses requestUploadWithRetry and
        // FileUploadSubscriber instead.
        model.requestUpload(bean).timeout(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryUploadResultSubscriber(this));

    }

    @Override
    public void uploadMedia(String fileName, String savePath, final String fileUrl) {
        Logger.warn("开始下载..." + fileName + "; fileUrl = " + fileUrl);
        // Returns at once; the download and its callback run later, off this thread.
        ThreadUtils.execute(new FileDownloadRunnable(this, fileName, fileUrl, savePath));
    }

    @Override
    public void retryUpload(RequestFileUploadBean bean) {
        model.requestUploadWithRetry(bean).timeout
                (30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileUploadSubscriber(this));
    }
}
