/*
 * Declares the interfaces for binding a car, binding and unbinding a card, and setting a default
 * car. Each API method returns an Observable of an untyped Root. The view interfaces split message
 * display from result callbacks. The result callbacks hand back the same request bean type that
 * was sent, so an implementation can tell which binding finished.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestBindCarDefaultBean;
import com.selvelix.trafficmove.bean.request.RequestBindcardBean;
import com.selvelix.trafficmove.bean.request.UnBindcardBean;

import rx.Observable;

/**
 * <br/> Function: 绑定设备合同类
 */
public interface CarDefaultBindContract {

   /**
    * 发送车辆绑定接口
    * */
   interface CarBindApi{
       /**
        * Takes the same RequestBindCarDefaultBean as DefaultBindApi.bindDefaultCar, so one bean
        * type serves both calls.
        */
       Observable<Root> bindCar(RequestBindCarDefaultBean bean);
   }

   /**
    * 发送绑定与解绑接口
    * */
   interface BindCardApi {
       Observable<Root> bindCard(RequestBindcardBean bean);
       /**
        * Unbinding uses its own UnBindcardBean, which BindCardResultView.onUnbindCardSuccess
        * receives back.
        */
       Observable<Root> unbindCard(UnBindcardBean bean);
   }

   /**
    * 发送默认绑定接口
    * */
   interface DefaultBindApi{
       Observable<Root> bindDefaultCar(RequestBindCarDefaultBean bean);
   }

   interface CarBindStatusView{
       void showCarBindMessage(String message);
       void showDefaultCarSet(String message);
   }

   interface BindCardStatusView{
       void showBindCardMessage(String message);
       void showBindCardError(String message);
   }

   interface BindCardResultView {
       void onBindCardSuccess(RequestBindcardBean bindcardBean);
       void onUnbindCardSuccess(UnBindcardBean unBindcardBean);
   }
   interface BindStatusView{
       void showBindToast(String msg);
       void showBindFailure(String msg);
   }

    interface DefaultBindResultView {
       /**
        * The success callback and DefaultBindFailureView.onDefaultBindFailed both receive the
        * request bean instead of a server response.
        */
       void onDefaultBindSuccess(RequestBindCarDefaultBean bean);
   }

    interface DefaultBindFailureView {
       void onDefaultBindFailed(RequestBindCarDefaultBean bean);
   }

}
