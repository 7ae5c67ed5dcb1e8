/*
 * Backs the password reset flow with two independent calls, so the caller decides their order.
 * fetchVerifyCode wraps the phone number and type in a new RequestVerifyCodeBean before it calls
 * getVerifyCode. resetPassword passes its bean to forgetPassword as it is.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.VerifyCodeBean;
import com.selvelix.trafficmove.bean.request.RequestForgetPasswordBean;
import com.selvelix.trafficmove.bean.request.RequestVerifyCodeBean;
import com.selvelix.trafficmove.contract.ForgetPasswordContract;

import rx.Observable;

public class ForgetPasswordRepository implements ForgetPasswordContract.ForgetPasswordApi {
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);

    @Override
    public Observable<Root> resetPassword(RequestForgetPasswordBean requestForgetPasswordBean) {
        return api.forgetPassword(requestForgetPasswordBean);
    }

    @Override
    public Observable<Root<VerifyCodeBean>> fetchVerifyCode(String phone, int type) {
        return api.getVerifyCode(new RequestVerifyCodeBean(phone, type));
    }
}
