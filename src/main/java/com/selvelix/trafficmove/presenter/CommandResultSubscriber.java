/*
 * Relays a command reply to the listener's live view. Code 0 goes to onVideoCode, any other code
 * goes to onVideoStatus, and a failed call goes to onVideoStatus with -1. A null reply and a
 * missing live view are both ignored.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.Root;

import rx.Subscriber;

class CommandResultSubscriber extends Subscriber<Root> {

    final CommandPresenter listener;

    CommandResultSubscriber(CommandPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (listener.liveView != null) {
            listener.liveView.onVideoStatus(-1);
        }
    }

    @Override
    public void onNext(Root root) {
        if (root == null) {
            return;
        }
        if (root.getCode() == 0) {
            if (listener.liveView != null) {
                // Always passes 0 here, since this branch only runs for code 0.
                listener.liveView.onVideoCode(root.getCode());
            }
        } else {
            if (listener.liveView != null) {
                listener.liveView.onVideoStatus(root.getCode());
            }
        }
    }
}
