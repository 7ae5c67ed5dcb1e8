/*
 * Groups the login, logout and version contracts behind one class, and every call goes straight to
 * TrafficApi. Three methods build request beans from plain arguments, so the order of the
 * arguments here must match those bean constructors. The other methods forward a bean from the
 * caller, except logout, which sends no request bean.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.LastVersionBean;
import com.selvelix.trafficmove.bean.LoginBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.RyTokenBean;
import com.selvelix.trafficmove.bean.VerifyCodeBean;
import com.selvelix.trafficmove.bean.request.RequestAutoLoginBean;
import com.selvelix.trafficmove.bean.request.RequestLoginBean;
import com.selvelix.trafficmove.bean.request.RequestRebuildBean;
import com.selvelix.trafficmove.bean.request.RequestVerifyCodeBean;
import com.selvelix.trafficmove.bean.request.RequestVersionBean;
import com.selvelix.trafficmove.contract.LoginContract;

import rx.Observable;

public class LoginRepository implements LoginContract.LoginApi, LoginContract.LogoutApi, LoginContract.VersionApi {
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);

    @Override
    public Observable<Root<VerifyCodeBean>> fetchLoginVerifyCode(String phone, int type) {
        // Builds the same verify-code request as the password reset flow: phone and type go into a
        // new RequestVerifyCodeBean.
        return api.getVerifyCode(new RequestVerifyCodeBean(phone, type));
    }

    @Override
    public Observable<Root<LoginBean>> requestLogin(String phone, String pwd, int force) {
        // Login requests go to the autoLogin endpoint, and force becomes the bean's third
        // constructor argument.
        return api.autoLogin(new RequestAutoLoginBean(phone, pwd, force));
    }

    @Override
    public Observable<Root<LoginBean>> requestRegister(String phone, String password, int forcible, int type, String code) {
        // Registration is sent to the login endpoint, and the five arguments go into
        // RequestLoginBean in the order they are received.
        return  api.login(new RequestLoginBean(phone, password, forcible, type, code));
    }

    @Override
    public Observable<Root> logout() {
        return api.logout();
    }

    @Override
    public Observable<Root<RyTokenBean>> fetchRongTokenForLogin(RequestRebuildBean requestRebuildBean) {
        return api.getRyToken(requestRebuildBean);
    }

    @Override
    public Observable<Root<LastVersionBean>> requestVersion(RequestVersionBean requestVersionBean) {
        return api.getLastVersion(requestVersionBean);
    }
}
