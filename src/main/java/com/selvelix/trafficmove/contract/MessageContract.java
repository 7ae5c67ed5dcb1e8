/*
 * Declares the message-list contract. The API takes a RequestMessageBean and emits a Root wrapping
 * MessageBean, the same shapes AlarmContract uses. The presenter accepts that request, and the
 * view receives either the result or onNoMessages.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.MessageBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestMessageBean;

import rx.Observable;

/**
 * <br/> Function:消息界面合同类
 */
public interface MessageContract {
    interface MessageView{
        void showMessages(Root<MessageBean> messageBeanRoot);
        void onNoMessages();
    }

    interface MessagePresenter{
        void fetchMessages(RequestMessageBean requestMessageBean);
    }

    interface MessageApi{
        Observable<Root<MessageBean>> requestMessages(RequestMessageBean requestMessageBean);
    }
}
