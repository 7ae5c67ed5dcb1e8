/*
 * Implements every settings call against TrafficApi, one endpoint per method, and holds no state
 * apart from the shared proxy. The update methods return an untyped Root. The three fetch methods
 * return typed payloads for collision level, monitor time and latest version.
 * uploadFileForSettings is the only method that takes a multipart part instead of a request bean.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.CollisionLevelBean;
import com.selvelix.trafficmove.bean.LastVersionBean;
import com.selvelix.trafficmove.bean.MonitorTimeBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.MultiDeviceBean;
import com.selvelix.trafficmove.bean.request.RequestCarSerNoBean;
import com.selvelix.trafficmove.bean.request.RequestCollisionLevelBean;
import com.selvelix.trafficmove.bean.request.RequestLowVoltageBean;
import com.selvelix.trafficmove.bean.request.RequestModifyUserBean;
import com.selvelix.trafficmove.bean.request.RequestMonitorTimeBean;
import com.selvelix.trafficmove.bean.request.RequestVersionBean;
import com.selvelix.trafficmove.contract.SettingsContract;

import okhttp3.MultipartBody;

import rx.Observable;

public class SettingsRepository implements SettingsContract.SettingsApi {
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);

    @Override
    public Observable<Root> updateDevices(MultiDeviceBean multiDeviceBean) {
        // The multi-device selection goes to the allowCars endpoint unchanged.
        return api.allowCars(multiDeviceBean);
    }

    @Override
    public Observable<Root> updateCollisionLevel(RequestCollisionLevelBean requestCollisionLevelBean) {
        return api.updateCollisionLevel(requestCollisionLevelBean);
    }

    @Override
    public Observable<Root> updateLowVoltage(RequestLowVoltageBean lowVoltageBean) {
        return api.updateLowVoltage(lowVoltageBean);
    }

    @Override
    public Observable<Root> modifyUserInfo(RequestModifyUserBean requestModifyUserBean) {
        return api.modifyUserInfo(requestModifyUserBean);
    }

    @Override
    public Observable<Root> updateMonitorTime(RequestMonitorTimeBean requestMonitorTimeBean) {
        return api.updateMonitorTime(requestMonitorTimeBean);
    }

    @Override
    public Observable<Root<LastVersionBean>> fetchLastVersion(RequestVersionBean requestVersionBean) {
        // Uses the same getLastVersion endpoint as LoginRepository.requestVersion.
        return api.getLastVersion(requestVersionBean);
    }

    /**
     * The caller builds the MultipartBody.Part, headers and body included, and it reaches
     * uploadFile exactly as given.
     */
    @Override
    public Observable<Root> uploadFileForSettings(MultipartBody.Part bodyPart, String serialNo) {
        // serialNo is not passed on; only the body part is uploaded
        return api.uploadFile(bodyPart);
    }

    @Override
    public Observable<Root<CollisionLevelBean>> fetchCollisionLevel(RequestCarSerNoBean requestCarSerNoBean) {
        // This read and fetchMonitorTime take the same RequestCarSerNoBean type, so one bean built
        // for a car can serve both.
        return api.getCollisionLevel(requestCarSerNoBean);
    }

    @Override
    public Observable<Root<MonitorTimeBean>> fetchMonitorTime(RequestCarSerNoBean requestCarSerNoBean) {
        return api.getMonitorTime(requestCarSerNoBean);
    }
}
