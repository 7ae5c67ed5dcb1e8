/*
 * Caches the home-screen data. On code 0 it copies the device, location and feature fields of the
 * reply into shared preferences and AppPrefs, then passes the data to the view. "SERIAL_NO" is
 * also written by BindCarSubscriber, so whichever reply arrives last decides the stored value. A
 * non-zero code is only logged, and a failed call shows an alert on the view.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.IndexBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import rx.Subscriber;

class IndexSubscriber extends Subscriber<Root<IndexBean>> {

    /**
     * The listener's view may be null, so every view call below is guarded; the preference writes
     * happen regardless.
     */
    final CommandPresenter listener;

    IndexSubscriber(CommandPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A failure writes nothing, so previously cached values stay in place.
        if (listener.view != null) {
            listener.view.showVideoAlert(CardApplication.instance.getString(R.string
                    .service_error));
        }
    }

    @Override
    public void onNext(Root<IndexBean> root) {
        // Logs before the code check, so an error response may arrive here without data.
        Logger.warn("index 主页数据:" + JsonUtils.toJson(root) + ", monitorshow=" + (root.getData() == null ? null : root.getData()
                .getMonitorShow()));
        if (root.getCode() == 0) {
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "CAMERA",
                    root.getData().getCamera());
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "PROJECTVERSION",
                    root.getData().getProjectVersion());
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "dvrType",
                    root.getData().getDvrType());
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "car_status",
                    root.getData().getOnline());
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "car_Acc",
                    root.getData().getAcc());
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "longitude",
                    root.getData().getLng());
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "latitude",
                    root.getData().getLat());
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "car_id",
                    root.getData().getCarId());
            // Overwrites any serial number stored by BindCarSubscriber with the value in this
            // reply.
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "SERIAL_NO",
                    root.getData().getSerNo());
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "lowVoltage",
                    root.getData().getLowVoltage());

            AppPrefs.setMonitorTimeShow(root.getData().getMonitorShow());
            AppPrefs.setMonitorTime(root.getData().getMonitorTime());

            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "enable_video_file_download",
                    root.getData().getFtpUpload());
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "enable_disable_function_on_device",
                    root.getData().getSupportRy());

            AppPrefs.setObdInterval(root.getData().getObdInterval());

            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "device_status",
                    root.getData().getStatus());
            AppPrefs.setDeviceEnabled(root.getData().getEnabled());
            // A missing warn level or collision level is stored as -1, so the cache always holds
            // an int. For example, a null trafficWarnLevel with collisionLevel2 of 2 stores -1 and
            // 2.
            AppPrefs.setTrafficWarnLevel(root.getData().getTrafficWarnLevel() == null ? -1 : root.getData().getTrafficWarnLevel().intValue());
            AppPrefs.setCollisionLevel(root.getData().getCollisionLevel2() != null ? root.getData().getCollisionLevel2().intValue() : -1);

            // The view is told last, so anything it reads from these preferences during showIndex
            // already holds this reply's values.
            if (listener.view != null) {
                listener.view.showIndex(root.getData());
            }
        } else {
            // A non-zero code changes no cached value and calls no view method.
            Logger.prependCallerInfo("HomePresenter indexError" + root.getMsg());
        }
    }
}
