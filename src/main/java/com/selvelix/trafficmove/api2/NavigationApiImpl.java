/*
 * Navigation model for NavigationContract. fetchNavigation hands the request bean to the shared
 * Retrofit TrafficApi proxy and returns its Observable of an untyped Root, leaving subscription
 * and threading to the caller.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestNavigationBean;
import com.selvelix.trafficmove.contract.NavigationContract;

import rx.Observable;

public class NavigationApiImpl implements NavigationContract.NavigationModel {
    /**
     * Created once when the class loads, from the Retrofit instance in RetrofitHolder; each
     * ApiImpl class in this package builds its own proxy of the same interface this way.
     */
    public static final ApiDefinitions.TrafficApi api = RetrofitHolder.retrofit.create(ApiDefinitions.TrafficApi.class);

    @Override
    public Observable<Root> fetchNavigation(RequestNavigationBean request) {
        // Pure pass-through: the request bean is not checked or changed here.
        return api.oneClickNavigation(request);
    }
}
