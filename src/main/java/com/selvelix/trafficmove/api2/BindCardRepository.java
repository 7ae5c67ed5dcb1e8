/*
 * One class backs three binding contracts, so a single instance can serve every binding, unbinding
 * and default-car call. Each method forwards its bean to one TrafficApi endpoint and returns the
 * untyped Observable<Root> directly. The endpoint each method reaches is the one named in its body
 * and not the one its own name suggests, so check both sides before changing either.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestBindCarDefaultBean;
import com.selvelix.trafficmove.bean.request.RequestBindcardBean;
import com.selvelix.trafficmove.bean.request.UnBindcardBean;
import com.selvelix.trafficmove.contract.CarDefaultBindContract;

import rx.Observable;

/**
 * 仓库模式，对请求进行统一
 */
public class BindCardRepository implements CarDefaultBindContract.BindCardApi, CarDefaultBindContract.CarBindApi,
        CarDefaultBindContract.DefaultBindApi {
    /**
     * All three interfaces share this one proxy, so a change to the Retrofit setup affects every
     * binding call together.
     */
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);

    @Override
    public Observable<Root> bindCar(RequestBindCarDefaultBean requestBindCarDefaultBean) {
        return api.setDefaultCar(requestBindCarDefaultBean);
    }

    @Override
    public Observable<Root> unbindCard(UnBindcardBean unBindcardBean) {
        return api.unbindSerNo(unBindcardBean);
    }

    @Override
    public Observable<Root> bindCard(RequestBindcardBean requestBindcardBean) {
        return api.bindCar(requestBindcardBean);
    }

    @Override
    public Observable<Root> bindDefaultCar(RequestBindCarDefaultBean requestBindCarDefaultBean) {
        return api.deleteCar(requestBindCarDefaultBean);
    }
}
