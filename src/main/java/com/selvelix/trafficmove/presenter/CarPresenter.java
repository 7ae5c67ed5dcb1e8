/*
 * Drives the settings screen. Several methods read the device serial number saved under SERIAL_NO
 * and wrap it in a request bean with the chosen level or index. They send it through a
 * SettingsRepository Observable that times out, runs on a new thread and reports on the main
 * thread to a subscriber holding this presenter. Those subscribers and the UploadFileTask runnable
 * reach the screen through the package-private view field. installApk and deleteSingleFile work on
 * local files rather than the network.
 */
package com.selvelix.trafficmove.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.api2.SettingsRepository;
import com.selvelix.trafficmove.bean.request.MultiDeviceBean;
import com.selvelix.trafficmove.bean.request.RequestCarSerNoBean;
import com.selvelix.trafficmove.bean.request.RequestCollisionLevelBean;
import com.selvelix.trafficmove.bean.request.RequestLowVoltageBean;
import com.selvelix.trafficmove.bean.request.RequestModifyUserBean;
import com.selvelix.trafficmove.bean.request.RequestMonitorTimeBean;
import com.selvelix.trafficmove.bean.request.RequestVersionBean;
import com.selvelix.trafficmove.contract.SettingsContract;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarPresenter implements SettingsContract.SettingsPresenter {
    /**
     * Read directly by the subscribers and by UploadFileTask, which is why it is not private.
     */
    SettingsContract.SettingsView view;
    private SettingsContract.SettingsApi model;

    public CarPresenter(SettingsContract.SettingsView settingsView) {
        this.view = settingsView;
        model = new SettingsRepository();
    }

    /**
     * Returns true only when the path names an existing regular file and File.delete succeeds; a
     * directory or a missing path returns false without deleting anything.
     */
    boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Logger.warn("Copy_Delete.deleteSingleFile: 删除单个文件" + filePath + "成功！");
                return true;
            } else {
                Logger.warn("删除单个文件" + filePath + "失败！");
                return false;
            }
        } else {
            Logger.warn("删除单个文件失败：" + filePath + "不存在！");
            return false;
        }
    }

    @Override
    public void fetchMonitorTime() {
        // The empty-string default means a missing preference is treated the same as a blank one
        // by the check below.
        String serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        // With no stored serial number, no request is made and the view receives no callback at
        // all.
        if (TextUtils.isEmpty(serialNo)) return;
        model.fetchMonitorTime(new RequestCarSerNoBean(serialNo))
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryMonitorTimeSubscriber(this));
    }

    @Override
    public void updateMonitorTime(int level) {
        // The chosen level is also handed to MonitorTimeSubscriber, so the reply can be matched to
        // the value that was sent.
        String serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        model.updateMonitorTime(new RequestMonitorTimeBean(serialNo, level))
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonitorTimeSubscriber(this, level));
    }

    @Override
    public void installApk(Context context, String apkPath) {
        // Everything up to and including the last slash, for example "/sdcard/app/" from
        // "/sdcard/app/x.apk"; it is only logged.
        String parentFile = apkPath.substring(0, apkPath.lastIndexOf('/') + 1);
        Logger.warn("install-------->" + parentFile);
        File file = new File(apkPath);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // This authority must match a FileProvider declared in the app manifest, or
            // getUriForFile throws.
            Uri apkUri =
                    FileProvider.getUriForFile(context, "com.selvelix.trafficmove.fileProvider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // On older releases the installer reads the file directly, so it is made
            // world-readable (mode 644) first.
            try {
                String command = "chmod 644 " + file.getCanonicalPath();
                Process process = Runtime.getRuntime().exec(command);
                try {
                    // Waits for chmod to finish so the permission is in place before the installer
                    // starts; an interrupt restores the thread's flag and carries on.
                    process.waitFor();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } finally {
                    process.destroy();
                }
            } catch (IOException e) {
                // A failed chmod is only printed; the install intent is still sent.
                e.printStackTrace();
            }
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // NEW_TASK is needed when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void uploadAvatar(final File file) {
        // The upload runs on a ThreadUtils worker; UploadFileTask posts its result back to the
        // main thread itself.
        ThreadUtils.execute(new UploadFileTask(this, file));
    }

    @Override
    public void switchDevice(MultiDeviceBean bodyBean) {
        model.updateDevices(bodyBean)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiDeviceSubscriber(this));
    }

    @Override
    public void modifyUser(RequestModifyUserBean bean, String nickname) {
        // Uses a 50-second limit, longer than the 30 seconds for the device requests; the nickname
        // goes to UserInfoSubscriber alongside the reply.
        model.modifyUserInfo(bean)
                .timeout(50, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoSubscriber(this, nickname));
    }

    @Override
    public void checkVersion(RequestVersionBean bean, boolean isCheckUpdate) {
        // Sets the os field to 1 before sending; a null bean is passed to the repository
        // unchanged.
        if (bean != null) bean.setOs(1);
        model.fetchLastVersion(bean)
                .timeout(50, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SettingsVersionSubscriber(this, isCheckUpdate));
    }

    @Override
    public void downloadApk(String url) {
        Logger.warn("开始下载..." + url);
        // The download runs off the main thread through ThreadUtils, outside the Rx pipeline, so
        // no timeout applies here.
        ThreadUtils.execute(new SettingsApkDownloadTask(this, url));
    }

    @Override
    public void fetchCollisionLevel() {
        String serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        // Like fetchMonitorTime, returns silently when no serial number is stored.
        if (TextUtils.isEmpty(serialNo)) return;
        model.fetchCollisionLevel(new RequestCarSerNoBean(serialNo))
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollisionLevelSubscriber(this));
    }

    @Override
    public void selectCollisionLevel(int index) {
        String serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        // The selected index is kept by UpdateCollisionLevelSubscriber and reported back on
        // success.
        model.updateCollisionLevel(new RequestCollisionLevelBean(serialNo, index))
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateCollisionLevelSubscriber(this, index));
    }

    @Override
    public void updateLowVoltage(int level) {
        String serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        // Returns silently when no serial number is stored. The level is sent but not given to
        // LowVoltageSubscriber.
        if (TextUtils.isEmpty(serialNo)) return;
        model.updateLowVoltage(new RequestLowVoltageBean(serialNo, level))
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LowVoltageSubscriber(this));
    }
}
