/*
 * Declares sending and checking a verification code. The type argument is an int when a code is
 * requested but a String when one is verified, so each call needs its own form. The view has
 * separate callbacks for a sent code, an error and a successful check.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.VerifyCodeBean;

import rx.Observable;

public interface VerifyCodeContract {

    interface VerifyCodeModel {
        Observable<Root<VerifyCodeBean>> fetchVerifyCode(String phone, int type);
        Observable<Root>  verify(String phone, String code, String type);
    }

    interface VerifyCodeView {
        void showCodeSent(String msg);
        void showCodeError(String msg);
        void showVerifySuccess(String msg);
    }

    interface VerifyCodePresenter {
        void requestVerifyCode(String phone, int type);
        void requestVerify(String phone, String code, String type);
    }
}
