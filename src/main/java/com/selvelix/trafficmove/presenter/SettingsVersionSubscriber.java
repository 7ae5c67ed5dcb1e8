/*
 * Handles the latest-version reply for CarPresenter, branching on the updated flag and on the
 * autoUpdate mode fixed at construction. With autoUpdate, an update (1) deletes any earlier APK
 * and passes the download URL to showWarningMessage, and no update (0) shows the no_update text.
 * Without autoUpdate, showCheckedState only reports whether an update exists.
 */
package com.selvelix.trafficmove.presenter;

import android.os.Environment;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.LastVersionBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class SettingsVersionSubscriber extends  Subscriber<Root<LastVersionBean>>{
    final boolean autoUpdate;
    final CarPresenter presenter;
    SettingsVersionSubscriber(CarPresenter presenter, boolean autoUpdate){
        super();
        this.presenter =  presenter;
        this.autoUpdate = autoUpdate;
    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.prependCallerInfo("<------getLastVersion onError----> ");
        presenter.view.showInfoMessage(CardApplication.instance.getString(R.string.service_error));
    }

    @Override
    public void onNext(Root<LastVersionBean> result) {
        // Non-zero codes, and updated values other than 0 or 1, produce no view call.
        if (result.getCode() == 0) {
            int updated = result.getData().getUpdated();
            String jsonString = JsonUtils.toJson(result);
            Logger.warn("getLastVersion json:"+jsonString);
            if (updated == 1) {
                if (autoUpdate) {
                    // Removing the file first matters because SettingsApkDownloadCallback writes
                    // to this same path and reuses any file there whose length equals the new
                    // body's.
                    presenter.deleteSingleFile(Environment.getExternalStorageDirectory() + "/Traffcmoves/Traffcmoves.apk");
                    presenter.view.showWarningMessage(result.getData().getUrl());
                }else presenter.view.showCheckedState(true);
            } else if (updated == 0) {
                if (autoUpdate) presenter.view.showFileError(CardApplication.getInstance().getString(R.string.no_update));
                else presenter.view.showCheckedState(false);
            }
        }
    }
}
