/*
 * Serves the bind-card info contract with one call: fetchCarSerNoByBind sends the bind request
 * bean to the modifyCar endpoint. It returns that Observable as it is, with its payload typed as a
 * RequestCarSerNoBean.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestBindcardBean;
import com.selvelix.trafficmove.bean.request.RequestCarSerNoBean;
import com.selvelix.trafficmove.contract.BindCardContract;

import rx.Observable;

public class BindCardInfoRepository implements BindCardContract.BindCardApi {
    /**
     * Proxy shared by every instance, built at class load from the shared Retrofit instance.
     */
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);

    @Override
    public Observable<Root<RequestCarSerNoBean>> fetchCarSerNoByBind(RequestBindcardBean requestBindcardBean) {
        return api.modifyCar(requestBindcardBean);
    }
}
