/*
 * Defines the modify flow: presenter and model take the same RequestModifyBean type. The view
 * receives a message string on both success and failure.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestModifyBean;

import rx.Observable;

public interface ModifyContract {

    interface ModifyModel {
        Observable<Root> modify(RequestModifyBean requestModifyBean);
    }

    interface ModifyView {
        void showSuccess(String msg);
        void showError(String msg);
    }

    interface ModifyPresenter {
        void requestModify(RequestModifyBean requestModifyBean);
    }
}
