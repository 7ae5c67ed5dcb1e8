/*
 * Declares the contract for fetching a car's data. The API takes a RequestCarSerNoBean and emits a
 * Root wrapping DataCanBean. One view receives that DataCanBean or an error. A separate view holds
 * only a refresh callback without arguments.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.DataCanBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestCarSerNoBean;

import rx.Observable;

public interface CarSerNoContract {

    interface CarSerNoResultView{
        void showCarSerNo(DataCanBean dataCan);
        void error();
    }
    interface CarSerNoRefreshView{
        void refreshCarSerNo();
    }

    interface CarSerNoApi{
        Observable<Root<DataCanBean>> fetchCarSerNo(RequestCarSerNoBean carSerNoBean);
    }
}
