/*
 * Verification-code model for VerifyCodeContract. Unlike the other ApiImpl classes, it takes plain
 * arguments and builds the request beans itself before calling the shared TrafficApi proxy.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.VerifyCodeBean;
import com.selvelix.trafficmove.bean.request.RequestRegisterBean;
import com.selvelix.trafficmove.bean.request.RequestVerifyCodeBean;
import com.selvelix.trafficmove.contract.VerifyCodeContract;

import rx.Observable;

public class UserApiImpl implements VerifyCodeContract.VerifyCodeModel {
    public static final ApiDefinitions.TrafficApi api = RetrofitHolder.retrofit.create(ApiDefinitions.TrafficApi.class);

    @Override
    public Observable<Root<VerifyCodeBean>> fetchVerifyCode(String bindingPhone, int type) {
        // The phone and type are wrapped unchanged in a RequestVerifyCodeBean; this class gives no
        // meaning to the type values.
        return api.getVerifyCode(new RequestVerifyCodeBean(bindingPhone, type));
    }

    @Override
    public Observable<Root> verify(String serNo, String phone, String verifyCode) {
        // verify goes to the register endpoint, so a successful check of the serial number, phone
        // and code is also the registration call.
        return api.register(new RequestRegisterBean(serNo, phone, verifyCode));
    }

}
