/*
 * Handles the reply to an upload result query, which carries two codes: the outer reply code and
 * the upload's own code inside the data.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.FileUploadResultBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class QueryUploadResultSubscriber extends Subscriber<Root<FileUploadResultBean>> {
    final FileUploadPresenter presenter;

    QueryUploadResultSubscriber(FileUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.warn("queryFileUploadResult  onError-->" + e.toString());
        // Stream errors report failure with the exception text.
        presenter.view.showUploadFailure(e.toString());
    }

    @Override
    public void onNext(Root<FileUploadResultBean> root) {
        // A non-zero outer code produces no view callback.
        if (root.getCode() == 0) {
            // Inner code 0 gives showUploadSuccess with the file URL; any other inner code goes to
            // showUploadResultCode with that code and its message.
            if (root.getData().getCode() == 0) {
                //上传成功
                presenter.view.showUploadSuccess(root.getData().getFileUrl());
            } else {
                presenter.view.showUploadResultCode(root.getData().getCode(), root.getData().getMsg());
            }
        }
    }
}
