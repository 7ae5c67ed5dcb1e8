/*
 * Declares the contract for file upload. The API has a plain upload and a retrying upload, and
 * both emit a Root wrapping FileUploadResultBean. The presenter offers three entry points. The
 * view receives message, success, failure and result-code callbacks, plus onUploadDone.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.FileUploadResultBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestFileUploadBean;

import rx.Observable;

public interface FileUploadContract {

    interface FileUploadApi{
        Observable<Root<FileUploadResultBean>> requestUpload(RequestFileUploadBean fileUploadBean);

        Observable<Root<FileUploadResultBean>> requestUploadWithRetry(RequestFileUploadBean fileUploadBean);
    }

    interface FileUploadPresenter{
        /**
         * Unlike uploadFile and retryUpload, this entry point takes three separate strings instead
         * of a RequestFileUploadBean.
         */
        void uploadMedia(String filename,String token,String filePath);
        void uploadFile(RequestFileUploadBean fileUploadBean);
        void retryUpload(RequestFileUploadBean fileUploadBean);
    }

    interface FileUploadView{
        void showUploadMessage(String message);
        void showUploadSuccess(String message);
        void showUploadFailure(String message);

        /**执行完成之后*/
        void onUploadDone();

        void showUploadResultCode(int code, String message);
    }

}
