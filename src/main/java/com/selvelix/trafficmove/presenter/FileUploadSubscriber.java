/*
 * Maps the reply to a file upload request onto the upload view: code 0 reports success as the text
 * "true", and any other code or a stream error reports failure.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.FileUploadResultBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class FileUploadSubscriber extends Subscriber<Root<FileUploadResultBean>> {
    final FileUploadPresenter presenter;

    FileUploadSubscriber(FileUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors are logged and reported to the view as a failure.
        Logger.warn("remoteFileUpload  onError-->" + e.toString());
        presenter.view.showUploadFailure(e.toString());
    }

    @Override
    public void onNext(Root<FileUploadResultBean> root) {
        if (root.getCode() == 0) {
            presenter.view.showUploadMessage("true");
        } else {
            // The server message becomes the failure text; on stream errors the exception's string
            // is used instead.
            presenter.view.showUploadFailure(root.getMsg());
        }
    }
}
