/*
 * Declares the contract for binding a card. The API sends a RequestBindcardBean and emits a Root
 * carrying a RequestCarSerNoBean. The presenter accepts the same request bean, and the view only
 * shows an error or a message string.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestBindcardBean;
import com.selvelix.trafficmove.bean.request.RequestCarSerNoBean;

import rx.Observable;

public interface BindCardContract {
    /*绑定API的获取*/
    interface BindCardApi{
        Observable<Root<RequestCarSerNoBean>> fetchCarSerNoByBind(RequestBindcardBean bindcard);
    }


    /**信息显示界面*/
    interface BindCardView{
        void showModifyCarError(String message);
        void showModifyCarMessage(String message);
    }

    interface BindCardPresenter{
        void bindCardRequest(RequestBindcardBean requestBindcardBean);
    }
}
