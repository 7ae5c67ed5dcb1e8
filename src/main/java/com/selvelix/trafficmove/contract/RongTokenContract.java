/*
 * Declares the contract for refreshing a token. The API takes a RequestRebuildBean and emits a
 * Root wrapping RyTokenBean. The presenter passes the same bean, and the view is told only whether
 * the token is ready or failed.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.RyTokenBean;
import com.selvelix.trafficmove.bean.request.RequestRebuildBean;

import rx.Observable;

public interface RongTokenContract {

    interface RongTokenApi{
        Observable<Root<RyTokenBean>> requestRongToken(RequestRebuildBean rebuild);
    }

    /*刷新融云Token*/
    interface RongTokenPresenter{
        void refreshRongToken(RequestRebuildBean rebuild);
    }

    /*Token信息显示*/
    interface RongTokenView{
       void onTokenReady();
       void onTokenError();
    }
}
