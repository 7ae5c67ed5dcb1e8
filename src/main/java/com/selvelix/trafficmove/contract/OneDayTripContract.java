/*
 * Declares the one-day trip roles. The model takes a bare serial number, the presenter trigger
 * takes nothing, and the view receives the whole Root rather than an unwrapped MileageBean.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.MileageBean;
import com.selvelix.trafficmove.bean.Root;

import rx.Observable;

public interface OneDayTripContract {

    interface MileageModel {
        Observable<Root<MileageBean>> fetchMileage(String serialNo);
    }

    interface MileageView {
        void showMileage(Root<MileageBean> root);
        void showError(String msg);
    }

    interface MileagePresenter {
        void requestMileage();
    }
}
