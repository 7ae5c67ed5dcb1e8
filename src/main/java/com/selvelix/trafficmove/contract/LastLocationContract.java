/*
 * Declares the mileage contract. The API takes a RequestMileageBean and emits a Root wrapping
 * LocationBean. The presenter's loadMileage takes no arguments, and the view receives either the
 * LocationBean or an error message.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.LocationBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestMileageBean;

import rx.Observable;

/**
 * <br/> Function:里程统计相关合同类
 */
public interface LastLocationContract {

   interface MileageApi{
       Observable<Root<LocationBean>> fetchMileage(RequestMileageBean requestMileageBean);
   }

    interface MileagePresenter{
       void loadMileage();
    }

    interface MileageView{
       void showMileage(LocationBean locationBean);
       void showMileageError(String msg);
    }
}
