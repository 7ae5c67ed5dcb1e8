/*
 * Declares roles for loading unfinished notices. The model and presenter both take a
 * RequestPageBean, and the model yields Root<UnfinishedNoticeBean>. The view receives either the
 * unwrapped bean or an error code with a message.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.UnfinishedNoticeBean;
import com.selvelix.trafficmove.bean.request.RequestPageBean;

import rx.Observable;

public interface UnfinishedNoticeContract {

    interface UnfinishedNoticeModel {
        Observable<Root<UnfinishedNoticeBean>> fetchUnfinishedNotice(RequestPageBean requestPageBean);
    }

    interface UnfinishedNoticeView {
        void showUnfinishedNotice(UnfinishedNoticeBean unfinishedNoticeBean);
        void showError(int code, String msg);
    }

    interface UnfinishedNoticePresenter {
        void requestUnfinishedNotice(RequestPageBean requestPageBean);
    }
}
