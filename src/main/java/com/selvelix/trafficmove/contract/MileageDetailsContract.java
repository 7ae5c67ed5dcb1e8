/*
 * Splits the mileage details flow into three roles. The model fetches with a ready
 * RequestMileageDetalisBean, and the view has success and error callbacks. The presenter instead
 * receives raw time and serial strings, so the bean has to be built between the two.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.MileageDetailsBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestMileageDetalisBean;

import java.util.List;

import rx.Observable;

public interface MileageDetailsContract {

    interface MileageDetailsModel {
        Observable<Root<List<MileageDetailsBean>>> fetchMileageDetails(RequestMileageDetalisBean requestMileageDetalisBean);
    }

    interface MileageDetailsView {
        void showMileageDetails(List<MileageDetailsBean> details);

        void showError(String msg);
    }

    interface MileageDetailsPresenter {
        void requestMileageDetails(String time, String SerialNo);
    }
}
