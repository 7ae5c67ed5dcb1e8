/*
 * Declares the interfaces for version checks, login, registration, verification codes, token
 * retrieval and logout. Every API method returns an RxJava Observable of Root, typed with
 * LoginBean, RyTokenBean, VerifyCodeBean or LastVersionBean where a body is expected. The
 * presenter interfaces take plain credentials or request beans. The view interfaces divide success
 * callbacks, messages, warnings and status codes across several small interfaces.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.LastVersionBean;
import com.selvelix.trafficmove.bean.LoginBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.RyTokenBean;
import com.selvelix.trafficmove.bean.VerifyCodeBean;
import com.selvelix.trafficmove.bean.request.RequestRebuildBean;
import com.selvelix.trafficmove.bean.request.RequestVersionBean;

import rx.Observable;

/**
 * <br/> Function: 登录模块相关的合同类描述
 */
public interface LoginContract {

    interface VersionApi{
        Observable<Root<LastVersionBean>> requestVersion(RequestVersionBean requestVersionBean);
    }

    interface LoginApi{
        Observable<Root<LoginBean>> requestLogin(String username,String password,int role);
        Observable<Root<RyTokenBean>> fetchRongTokenForLogin(RequestRebuildBean rebuild);
        /**
         * Registration passes the code as an int together with a role and a clientId string;
         * fetchLoginVerifyCode takes the phone and role for obtaining such a code.
         */
        Observable<Root<LoginBean>> requestRegister(String username, String password, int code, int role, String clientId);
        Observable<Root<VerifyCodeBean>> fetchLoginVerifyCode(String phone, int role);
    }

    interface LogoutApi{
        Observable<Root> logout();
    }

    interface LoginPresenter{
        void loginByPassword(String username,String password,int role);
        void loginByCode(String phoneNumber,int code);
        void reloadLogin();
        /**
         * Pairs the login response with a RequestRebuildBean, the same type that
         * fetchRongTokenForLogin takes.
         */
        void onLoginResult(Root<LoginBean> loginBeanRoot, RequestRebuildBean rebuild);
    }

    interface VersionPresenter{
        void checkVersion(RequestVersionBean requestVersionBean);
    }

    interface TokenView{
        void showTokenMessage(String message);
        void showTokenError(String message);
    }

    interface LoginView{
        void onLoginSucceeded(Root<LoginBean> baseRoot);
        void onRegisterSucceeded(Root<LoginBean> baseRoot);
        void showLoginMessage(String message);
        void showLoginFailure(String message);
        void showLoginStatus(String message,int code);
    }

    interface LogoutView{
        void onLogout();
    }

    interface VersionView{
        void showLastVersion(LastVersionBean lastVersionBean);
        void showNoUpdate();
    }
    
    /**
     * Declares no methods.
     */
    public static interface LoginCallback{

    }
    interface LoginStatusView{
        void showStatusMessage(String message);
    }

    interface LoginErrorView{
        void showLoginWarning(String message);
        /**
         * Delivers a numeric code separately from the string warning in showLoginWarning.
         */
        void onLoginCode(int code);
    }
}
