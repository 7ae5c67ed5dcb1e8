/*
 * Declares the settings contract. The API covers reading and updating the collision level, monitor
 * time and low-voltage setting, changing user info, checking the latest version, uploading a file
 * and updating devices, each returning an RxJava Observable of Root. The presenter offers matching
 * actions with simpler arguments, such as an int level, a File or a MultiDeviceBean. The view
 * interface gathers the many message, state and result-code callbacks these actions report
 * through.
 */
package com.selvelix.trafficmove.contract;

import android.content.Context;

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

import okhttp3.MultipartBody;

import java.io.File;

import rx.Observable;

/**
 * <br/> Function:设置的合同类
 */
public interface SettingsContract {

    interface SettingsApi{
        /**
         * Both reads take a RequestCarSerNoBean, while each update has its own request bean type.
         */
        Observable<Root<CollisionLevelBean>> fetchCollisionLevel(RequestCarSerNoBean requestCarSerNoBean);
        Observable<Root<MonitorTimeBean>> fetchMonitorTime(RequestCarSerNoBean reqCarSerNoBean);
        Observable<Root> updateCollisionLevel(RequestCollisionLevelBean requestCollisionLevelBean);
        Observable<Root> updateLowVoltage(RequestLowVoltageBean requestLowVoltageBean);
        Observable<Root> modifyUserInfo(RequestModifyUserBean requestModifyUserBean);
        Observable<Root> updateMonitorTime(RequestMonitorTimeBean requestMonitorTimeBean);
        Observable<Root<LastVersionBean>> fetchLastVersion(RequestVersionBean requestVersionBean);
        /**
         * Takes a MultipartBody.Part plus a file name. The presenter's uploadAvatar receives a plain File, so
         * it must be converted before this call.
         */
        Observable<Root> uploadFileForSettings(MultipartBody.Part file, 
                                  String fileName);
        /**
         * Takes the same MultiDeviceBean that SettingsPresenter.switchDevice receives.
         */
        Observable<Root> updateDevices(MultiDeviceBean multiDeviceBean);
    }

    interface SettingsView{
        void showInfoMessage(String message);
        /**
         * Reports a selection as an int index, while onLevelSelected reports an int level.
         */
        void showSelectedIndex(int index);
        void showMonitorTime(MonitorTimeBean monitorTime);
        void showCollisionLevel(CollisionLevelBean collisionLevel);
        void onLevelSelected(int level);
        void showResult(String result);
        void onSettingsDone();
        void showCheckedState(boolean checked);
        void showStatusMessage(String message);
        void showWarningMessage(String message);
        void showNameError(String message);
        void showResultCode(int code, String message);
        void showNotice(String message);
        void showFileError(String message);
        void showHint(String message);
        void showSettingsMessage(String message);
        //显示纯文本信息
        void showPlainText(String message);
        /**
         * Delivers a bare code, while showResultCode pairs a code with a message.
         */
        void onCodeResult(int code);
    }

    interface SettingsPresenter{
        void fetchMonitorTime();
        /**
         * The boolean prompt travels with the version request; fetchLastVersion on the API takes
         * only the RequestVersionBean.
         */
        void checkVersion(RequestVersionBean version, boolean prompt);

        /**
         * All three updates take a single int level.
         */
        void updateMonitorTime(int level);
        void selectCollisionLevel(int level);
        void updateLowVoltage(int level);
        void downloadApk(String url);
        void switchDevice(MultiDeviceBean item);
        void uploadAvatar(File file);
        /**
         * Takes a separate string value alongside the RequestModifyUserBean that modifyUserInfo
         * sends.
         */
        void modifyUser(RequestModifyUserBean bean, String value);
        /**
         * Needs a Context and a path string, while downloadApk takes only a URL.
         */
        void installApk(Context context, String apkPath);

        /**
         * Takes no arguments, like fetchMonitorTime, although the matching API reads take a
         * RequestCarSerNoBean.
         */
        void fetchCollisionLevel();
    }
}
