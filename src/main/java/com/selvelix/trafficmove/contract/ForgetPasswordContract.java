/*
 * Declares the contract for password reset. The API fetches a verification code for an account and
 * role, then submits a RequestForgetPasswordBean. The presenter mirrors those two steps. The view
 * separates messages for a sent code and a reset from errors for each step.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.VerifyCodeBean;
import com.selvelix.trafficmove.bean.request.RequestForgetPasswordBean;

import rx.Observable;

public interface ForgetPasswordContract {
    interface ForgetPasswordApi{
        /**
         * The role is passed as a bare int alongside the account string.
         */
        Observable<Root<VerifyCodeBean>> fetchVerifyCode(String account, int role);
        Observable<Root> resetPassword(RequestForgetPasswordBean forgetPasswordBean);
    }

    interface ForgetPasswordPresenter{
        void requestVerifyCode(String account,int role);
        void submitForgetPassword(RequestForgetPasswordBean forgetPasswordBean);
    }

    interface ForgetPasswordView{
        void showPasswordMessage(String message);
        void showVerifyCodeSent(String message);
        void showCodeError(String message);
        void showPasswordError(String message);
    }

}
