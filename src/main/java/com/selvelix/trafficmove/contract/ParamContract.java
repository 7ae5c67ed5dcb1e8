/*
 * Keeps reading and setting parameters as separate model, view and presenter sets, so an
 * implementation can take on either side alone. Reading returns Root<ParamBean> and setting
 * returns an untyped Root. Both error callbacks take a numeric code and a message, while
 * showSetSuccess carries no data.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.ParamBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestParamBean;
import com.selvelix.trafficmove.bean.request.SetParamBean;

import rx.Observable;

public interface ParamContract {

    interface ReadParamModel {
        Observable<Root<ParamBean>> fetchParam(RequestParamBean requestParamBean);
    }

    interface SetParamModel {
        Observable<Root> setParam(SetParamBean setParamBean);
    }

    interface ReadParamView {
        void showParam(ParamBean paramBean);
        void showError(int code, String msg);
    }

    interface SetParamView {
        void showSetSuccess();
        void showSetError(int code, String msg);
    }

    interface ReadParamPresenter {
        void requestParam(RequestParamBean requestParamBean);
    }

    interface SetParamPresenter {
        void requestSetParam(SetParamBean setParamBean);
    }
}
