/*
 * Parameter model for ParamContract. One class serves both the set-parameter and read-parameter
 * model interfaces, so a single instance can be handed to either presenter. Both methods forward
 * to the shared TrafficApi proxy.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.ParamBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestParamBean;
import com.selvelix.trafficmove.bean.request.SetParamBean;
import com.selvelix.trafficmove.contract.ParamContract;

import rx.Observable;

public class ParamApiImpl implements ParamContract.SetParamModel, ParamContract.ReadParamModel {
    public static final ApiDefinitions.TrafficApi api = RetrofitHolder.retrofit.create(ApiDefinitions.TrafficApi.class);

    @Override
    public Observable<Root> setParam(SetParamBean setParamBean) {
        // Implements SetParamModel: sends the whole SetParamBean to the edit endpoint and returns
        // an untyped Root.
        return api.editParam(setParamBean);
    }

    @Override
    public Observable<Root<ParamBean>> fetchParam(RequestParamBean requestParamBean) {
        // Implements ReadParamModel: the query result is a Root typed with ParamBean.
        return api.queryParam(requestParamBean);
    }
}
