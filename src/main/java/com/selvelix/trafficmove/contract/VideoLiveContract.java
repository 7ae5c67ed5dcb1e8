/*
 * Declares the contract for requesting a video call. The API sends a RequestVideoLiveBean and
 * emits an untyped Root. One view starts the call with that bean, and another reports a failed
 * request as a code or a message.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestVideoLiveBean;

import rx.Observable;

public interface VideoLiveContract {
    /**发起视频通话*/
    interface VideoLiveResultView{
        /**
         * Receives the request bean itself rather than a server response.
         */
        void startVideoLive(RequestVideoLiveBean requestVideoLiveBean);
    }

    /**视频通话请求发送错误的界面处理*/
    interface VideoLiveStatusView{
        void showVideoLiveCode(int code);
        void showVideoLiveError(String msg);
    }

    /**视频通话请求*/
    interface VideoLiveApi{
        Observable<Root> requestVideoLive(RequestVideoLiveBean requestVideoLiveBean);
    }
}
