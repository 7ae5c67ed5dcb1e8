/*
 * Declares, as Retrofit annotations, the server endpoints the app calls, each an HTTP POST to a
 * path relative to the base URL of the Retrofit that creates the interface. Every method returns
 * an rx Observable, so the interface works only with a Retrofit that registers an RxJava call
 * adapter, such as the one RetrofitHolder builds, and no request is sent until the Observable is
 * subscribed. Replies are parsed by the Gson converter into a Root wrapper whose type argument,
 * when given, is the payload bean. A raw Root is declared where no payload type is given. Request
 * beans are serialized by the same converter as the JSON body.
 */
package com.selvelix.trafficmove.api;

import com.selvelix.trafficmove.bean.CardDetailsBean;
import com.selvelix.trafficmove.bean.CollisionLevelBean;
import com.selvelix.trafficmove.bean.DataCanBean;
import com.selvelix.trafficmove.bean.FileUploadResultBean;
import com.selvelix.trafficmove.bean.IndexBean;
import com.selvelix.trafficmove.bean.LastVersionBean;
import com.selvelix.trafficmove.bean.LocationBean;
import com.selvelix.trafficmove.bean.LoginBean;
import com.selvelix.trafficmove.bean.MessageBean;
import com.selvelix.trafficmove.bean.MileageBean;
import com.selvelix.trafficmove.bean.MileageDetailsBean;
import com.selvelix.trafficmove.bean.MonitorTimeBean;
import com.selvelix.trafficmove.bean.ObdInfoBean;
import com.selvelix.trafficmove.bean.ParamBean;
import com.selvelix.trafficmove.bean.PhotographBean;
import com.selvelix.trafficmove.bean.RoomIdBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.RyTokenBean;
import com.selvelix.trafficmove.bean.UnfinishedNoticeBean;
import com.selvelix.trafficmove.bean.VerifyCodeBean;
import com.selvelix.trafficmove.bean.request.FeedbackBean;
import com.selvelix.trafficmove.bean.request.MultiDeviceBean;
import com.selvelix.trafficmove.bean.request.RequestAutoLoginBean;
import com.selvelix.trafficmove.bean.request.RequestBindCarDefaultBean;
import com.selvelix.trafficmove.bean.request.RequestBindcardBean;
import com.selvelix.trafficmove.bean.request.RequestCarSerNoBean;
import com.selvelix.trafficmove.bean.request.RequestCollisionLevelBean;
import com.selvelix.trafficmove.bean.request.RequestDelAlarmBean;
import com.selvelix.trafficmove.bean.request.RequestDelVideoBean;
import com.selvelix.trafficmove.bean.request.RequestDeleteImgs;
import com.selvelix.trafficmove.bean.request.RequestFileUploadBean;
import com.selvelix.trafficmove.bean.request.RequestForgetPasswordBean;
import com.selvelix.trafficmove.bean.request.RequestIssueCmdBean;
import com.selvelix.trafficmove.bean.request.RequestLoginBean;
import com.selvelix.trafficmove.bean.request.RequestLowVoltageBean;
import com.selvelix.trafficmove.bean.request.RequestMessageBean;
import com.selvelix.trafficmove.bean.request.RequestMileageBean;
import com.selvelix.trafficmove.bean.request.RequestMileageDetalisBean;
import com.selvelix.trafficmove.bean.request.RequestModifyBean;
import com.selvelix.trafficmove.bean.request.RequestModifyUserBean;
import com.selvelix.trafficmove.bean.request.RequestMonitorTimeBean;
import com.selvelix.trafficmove.bean.request.RequestNavigationBean;
import com.selvelix.trafficmove.bean.request.RequestObdIntervalBean;
import com.selvelix.trafficmove.bean.request.RequestPageBean;
import com.selvelix.trafficmove.bean.request.RequestParamBean;
import com.selvelix.trafficmove.bean.request.RequestPhotoListBean;
import com.selvelix.trafficmove.bean.request.RequestPhotographBean;
import com.selvelix.trafficmove.bean.request.RequestRebuildBean;
import com.selvelix.trafficmove.bean.request.RequestRegisterBean;
import com.selvelix.trafficmove.bean.request.RequestVerifyCodeBean;
import com.selvelix.trafficmove.bean.request.RequestVersionBean;
import com.selvelix.trafficmove.bean.request.RequestVideoLiveBean;
import com.selvelix.trafficmove.bean.request.RequestVideoPageBean;
import com.selvelix.trafficmove.bean.request.SetParamBean;
import com.selvelix.trafficmove.bean.request.UnBindcardBean;

import okhttp3.MultipartBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Holds no state; it only groups the endpoint interface.
 */
public class ApiDefinitions {

    /**
     * The paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing it; a base ending in "/" plus "app/index" gives "/app/index" on that host.
     */
    public interface TrafficApi {

        /**
         * With no parameter, Retrofit sends an empty body for this POST, and that body has no
         * content type, so the signing interceptor logs an empty parameter string for it. The
         * payload is a list, so Gson needs the full generic type declared here to build
         * CardDetailsBean elements.
         */
        @POST("app/getBindCar")
        Observable<Root<List<CardDetailsBean>>> getBindCar();//获取绑定卡信息

        @POST("app/setDefaultCar")
        Observable<Root> setDefaultCar(@Body RequestBindCarDefaultBean bean);

        @POST("app/bindCar")
        Observable<Root> bindCar(@Body RequestBindcardBean bean);

        /**
         * Posts the same RequestBindcardBean as bindCar but, unlike it, declares a payload, parsed
         * into RequestCarSerNoBean.
         */
        @POST("app/modifyCar")
        Observable<Root<RequestCarSerNoBean>> modifyCar(@Body RequestBindcardBean bean);

        /**
         * RequestCarSerNoBean is also the body of getCollisionLevel, getDeviceInfo, getMonitorTime
         * and queryObdInfo, so a field added to it goes out with all five requests.
         */
        @POST("app/index")
        Observable<Root<IndexBean>> getIndex(@Body RequestCarSerNoBean bean);

        @POST("app/getCollisionLevel")
        Observable<Root<CollisionLevelBean>> getCollisionLevel(@Body RequestCarSerNoBean bean);

        /**
         * remoteFileUpload and queryFileUploadResult post the same RequestFileUploadBean and both
         * parse FileUploadResultBean, so a change to either bean affects both calls.
         */
        @POST("app/remoteFileUpload")
        Observable<Root<FileUploadResultBean>> remoteFileUpload(@Body RequestFileUploadBean bean);

        /**
         * Shares RequestMessageBean and the MessageBean payload with historyAlarm.
         */
        @POST("app/historyLowVoltage  ")
        Observable<Root<MessageBean>> queryHistoryLowVoltage(@Body RequestMessageBean bean);

        /**
         * RequestMileageBean is also the body of getLastLocation, so a field added for one call is
         * sent by the other too.
         */
        @POST("app/getOneDayTrip")
        Observable<Root<MileageBean>> getOneDayTrip(@Body RequestMileageBean bean);

        /**
         * streamSwitch posts the same RequestVideoLiveBean, but only this call reads a payload, a
         * RoomIdBean.
         */
        @POST("app/videoLive")
        Observable<Root<RoomIdBean>> videoLive(@Body RequestVideoLiveBean bean);

        @POST("app/getDeviceInfo")
        Observable<Root<DataCanBean>> getDeviceInfo(@Body RequestCarSerNoBean bean);

        @POST("app/getMonitorTime")
        Observable<Root<MonitorTimeBean>> getMonitorTime(@Body RequestCarSerNoBean bean);

        @POST("app/queryObdInfo")
        Observable<Root<ObdInfoBean>> queryObdInfo(@Body RequestCarSerNoBean bean);

        @POST("app/updateCollisionLevel")
        Observable<Root> updateCollisionLevel(@Body RequestCollisionLevelBean bean);

        @POST("app/delAlarm")
        Observable<Root> deleteAlarm(@Body RequestDelAlarmBean bean);

        /**
         * Posts the same RequestBindCarDefaultBean as setDefaultCar.
         */
        @POST("app/delCar")
        Observable<Root> deleteCar(@Body RequestBindCarDefaultBean bean);

        @POST("app/delVideo")
        Observable<Root> deleteVideo(@Body RequestDelVideoBean bean);

        @POST("app/delView")
        Observable<Root> deleteView(@Body RequestDeleteImgs bean);

        @POST("app/queryFileUploadResult")
        Observable<Root<FileUploadResultBean>> queryFileUploadResult(@Body RequestFileUploadBean bean);

        @POST("app/forgetPassword")
        Observable<Root> forgetPassword(@Body RequestForgetPasswordBean bean);

        @POST("app/issueCmd")
        Observable<Root> issueCmd(@Body RequestIssueCmdBean bean);

        /**
         * LoginService declares this path again as a plain Call, sent through a client without the
         * signing interceptor.
         */
        @POST("app/login")
        Observable<Root<LoginBean>> login(@Body RequestLoginBean bean);

        /**
         * Like getBindCar, sends an empty body because no parameter is declared.
         */
        @POST("app/logout")
        Observable<Root> logout();

        @POST("app/updateLowVoltage ")
        Observable<Root> updateLowVoltage(@Body RequestLowVoltageBean bean);

        @POST("app/historyAlarm ")
        Observable<Root<MessageBean>> queryHistoryAlarm(@Body RequestMessageBean bean);

        @POST("app/getlastLocation")
        Observable<Root<LocationBean>> getLastLocation(@Body RequestMileageBean bean);

        @POST("app/getTrack")
        Observable<Root<List<MileageDetailsBean>>> getTrack(@Body RequestMileageDetalisBean bean);

        @POST("app/modifyPassword")
        Observable<Root> modifyPassword(@Body RequestModifyBean bean);

        @POST("app/modifyUserInfo")
        Observable<Root> modifyUserInfo(@Body RequestModifyUserBean bean);

        @POST("app/updateMonitorTime")
        Observable<Root> updateMonitorTime(@Body RequestMonitorTimeBean bean);

        @POST("app/oneClickNavigation")
        Observable<Root> oneClickNavigation(@Body RequestNavigationBean bean);

        @POST("app/editObdInterval")
        Observable<Root> editObdInterval(@Body RequestObdIntervalBean bean);

        /**
         * The reply is parsed into one UnfinishedNoticeBean, not a list, so whatever one page
         * holds must fit that single bean.
         */
        @POST("app/queryUnfinishedNoticePage")
        Observable<Root<UnfinishedNoticeBean>> queryUnfinishedNoticePage(@Body RequestPageBean bean);

        @POST("app/queryParam")
        Observable<Root<ParamBean>> queryParam(@Body RequestParamBean bean);

        @POST("app/feedback ")
        Observable<Root> feedback(@Body FeedbackBean bean);

        @POST("app/historyView")
        Observable<Root<PhotographBean>> queryHistoryView(@Body RequestPhotoListBean bean);

        @POST("app/oneClickPhoto")
        Observable<Root> oneClickPhoto(@Body RequestPhotographBean bean);

        @POST("app/allowCars ")
        Observable<Root> allowCars(@Body MultiDeviceBean bean);

        @POST("app/getRyToken")
        Observable<Root<RyTokenBean>> getRyToken(@Body RequestRebuildBean bean);

        @POST("app/register")
        Observable<Root> register(@Body RequestRegisterBean bean);

        @POST("app/getVerifyCode")
        Observable<Root<VerifyCodeBean>> getVerifyCode(@Body RequestVerifyCodeBean bean);

        @Multipart
        @POST("admin/uploadFile")
        Observable<Root> uploadFile(@Part MultipartBody.Part file);

        /**
         * Parses the same LoginBean as login, so code reading login results gets one shape from
         * either call.
         */
        @POST("app/autoLogin")
        Observable<Root<LoginBean>> autoLogin(@Body RequestAutoLoginBean bean);

        @POST("app/getLastVersion")
        Observable<Root<LastVersionBean>> getLastVersion(@Body RequestVersionBean bean);

        @POST("app/streamSwitch")
        Observable<Root> streamSwitch(@Body RequestVideoLiveBean bean);

        /**
         * Declared with a raw Root, so any payload reaches the caller only as Gson's untyped maps
         * and lists.
         */
        @POST("app/videoPage")
        Observable<Root> videoPage(@Body RequestVideoPageBean bean);

        /**
         * Posts SetParamBean, while queryParam posts RequestParamBean and returns ParamBean.
         */
        @POST("app/editParam")
        Observable<Root> editParam(@Body SetParamBean bean);

        @POST("app/unbindSerNo")
        Observable<Root> unbindSerNo(@Body UnBindcardBean bean);
    }
}
