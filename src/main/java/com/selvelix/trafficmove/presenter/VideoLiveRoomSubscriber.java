/*
 * Completes a live-video room request. On code 0 it passes the room id from the reply, together
 * with the mirror type from the original request, to showVideoResult. Other codes and failed calls
 * go to showVideoLiveError, with the server message or the service error text.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.RoomIdBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestVideoLiveBean;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class VideoLiveRoomSubscriber extends Subscriber<Root<RoomIdBean>> {

    final CommandPresenter listener;
    /**
     * Kept because the mirror type is not read from the reply; it comes from what was sent.
     */
    final RequestVideoLiveBean bean;

    VideoLiveRoomSubscriber(CommandPresenter listener, RequestVideoLiveBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.prependCallerInfo("<---videoLive Error-->" + e.toString());
        // In every branch, view calls are skipped when the listener has no view.
        if (listener.view != null) {
            listener.view.showVideoLiveError(CardApplication.instance.getString(R.string
                    .service_error));
        }
    }

    @Override
    public void onNext(Root<RoomIdBean> root) {
        if (root.getCode() == 0) {
            if (listener.view != null) {
                listener.view.showVideoResult(root.getData().getRoomId(), bean.getMirrorType());
            }
        } else {
            if (listener.view != null) {
                listener.view.showVideoLiveError(root.getMsg());
            }
        }
    }
}
