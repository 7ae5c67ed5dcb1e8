/*
 * Runs the two-camera remote-photo screen, with main and sub rows only. Clicks either request a
 * photo through PhotoPresenter or open PhotographMainListActivity with a "type" extra. onCreate
 * binds the views, reads the serial number and calls initView, which builds the presenter and
 * registers the broadcast receiver. Each click re-arms a 20-second timeout on the shared Handler.
 * Photo requests show a spinner dialog that the error callback dismisses. The camera checks read
 * CAMERA, dvrType and PROJECTVERSION from preferences on every click. onDestroy clears the timeout
 * and the dialog and unregisters the receiver.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.PhotographBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.contract.PhotographContract;
import com.selvelix.trafficmove.presenter.PhotoPresenter;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;

import java.util.List;

public class PhotographActivity extends BaseActivity implements PhotographContract.PhotographView {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.photo_img)
    ImageView photoIV;
    @BindView(R.id.photo_progres_layout)
    ViewGroup progressVG;

    /**
     * Created in initView; setClicks relies on onCreate having run first.
     */
    private PhotographContract.PhotographPresenter presenter;
    private String serialNo;
    Handler handler = new Handler();
    /**
     * Registered in initView and unregistered in onDestroy; both calls must stay in step.
     */
    BroadcastReceiver receiver = new PhotographResultReceiver(this);
    Runnable timeoutTask = new PhotographTimeoutTask(this);
    ProgressDialog progressDialog;

    @Override
    public void showPhotoList(Root<PhotographBean> beanRoot) {
    }

    @Override
    public void showVideoLiveError(String s) {
        // Closes the spinner because the request ended in an error. On a not_admin_str match the
        // start_relogin prompt replaces the text, and s must be non-null.
        if (progressDialog != null) progressDialog.dismiss();
        if(s.equals(getString(R.string.not_admin_str))){
            ToastUtils.showToast(getApplicationContext(), getString(R.string.start_relogin));
        }else {
            ToastUtils.showToast(getApplicationContext(), s);
        }
    }

    @Override
    public void showDeletedPhotos(List<Integer> arrayList) {

    }

    /**
     * The dialog cannot be cancelled by back or outside taps. Only the negative button's listener
     * or code elsewhere closes it, and each call replaces the held reference.
     */
    private void showProgressDialog(String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.dialog_cancel), new PhotographDialogDismissListener(this));
        progressDialog.show();

    }

    private void initView() {
        titleView.setTitle(getString(R.string.remote_control));
        titleView.setLeftButton(R.mipmap.ic_back, new PhotographCloseListener(this));
        presenter = new PhotoPresenter(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selvelix.trafficmove.ACTION_RONGYUNDATA");
        registerReceiver(receiver, filter);

    }


    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photograph_layout_main);
        ButterKnife.bind(this);
        serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        initView();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending timeout and closes the dialog before the superclass teardown runs.
        handler.removeCallbacks(timeoutTask);
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    @OnClick({R.id.photo_main_pic, R.id.photo_main_list, R.id.photo_sub_pic, R.id.photo_sub_list})
    public void setClicks(View v) {
        // restart the timeout task on every click
        handler.removeCallbacks(timeoutTask);
        // 20 seconds. The task is re-armed even when the click returns early below.
        handler.postDelayed(timeoutTask, 20 * 1000);
        if(serialNo.equals("")|| serialNo==null){
            ToastUtils.showToast(getApplicationContext(),getString(R.string.device_logout));
            return;
        }
        int CAMERA = (int) SharedPrefsUtils.getPreference(PhotographActivity.this, "CAMERA", 1000);
        String dvrType = (String) SharedPrefsUtils.getPreference(PhotographActivity.this, "dvrType", "two_front");
        // Defaults to "009" and is only consulted when dvrType equals "undefine".
        String projectVersion = (String) SharedPrefsUtils.getPreference(PhotographActivity.this, "PROJECTVERSION", "009");
        int isCarStatus = AppPrefs.getCarStatus();
        Logger.warn("CAMERA--->" + CAMERA);
        Logger.warn("DVRTYPE--->" + dvrType);
        switch (v.getId()) {
            case R.id.photo_main_pic:
            case R.id.photo_main_list:
                // The main row is blocked when CAMERA is 0. If dvrType is "undefine", it is also
                // blocked when the version contains "006" and CAMERA is 1; otherwise when dvrType
                // contains "two_back" and CAMERA is 1. Example: the defaults ("two_front", CAMERA
                // 1000) pass.
                if (CAMERA == 0 ||(dvrType.equals("undefine")? (projectVersion.contains("006")&&CAMERA == 1) : (dvrType.contains("two_back") && CAMERA == 1))) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.photo_error));
                    return;
                } else {
                    // Photo and list share the camera check, but only the photo request also needs
                    // a non-zero car status; the list opens with type "1".
                    if(v.getId() == R.id.photo_main_pic){
                        if (isCarStatus == 0) {
                            ToastUtils.showToast(CardApplication.getInstance(), getString(R.string.home_card_online_status));
                            return;
                        } else {
                            showProgressDialog(getString(R.string.photo_taking) + "\n" + getString(R.string.make_sure_network_conn));
                            presenter.requestPhotograph(serialNo, 1);
                        }
                    }else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("type", "1");
                        ActivityUtils.startActivity(this, PhotographMainListActivity.class, bundle1);
                    }
                }

                break;
            case R.id.photo_sub_pic:
            case R.id.photo_sub_list:
                Logger.warn("CAMERACAMERA--->" + CAMERA+";DVRTYPE="+dvrType+";PROJECTVERSION="+projectVersion);
                // Example: dvrType "undefine" with PROJECTVERSION unset (so "009") and CAMERA 1
                // shows photo_error. The default "two_front" with CAMERA 1 is blocked too.
                if (CAMERA == 0 ||(dvrType.equals("undefine")? (projectVersion.contains("009")&&CAMERA == 1) : (dvrType.contains("two_front") && CAMERA == 1))) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.photo_error));
                    return;
                }
                // The sub photo passes 2 to requestPhotograph; the sub list opens with type "2".
                if (v.getId() == R.id.photo_sub_pic) {
                    if (isCarStatus == 0) {
                        ToastUtils.showToast(CardApplication.getInstance(), getString(R.string.home_card_online_status));
                        return;
                    } else {
                        showProgressDialog(getString(R.string.photo_taking) + "\n" + getString(R.string.make_sure_network_conn));
                        presenter.requestPhotograph(serialNo, 2);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    ActivityUtils.startActivity(this, PhotographMainListActivity.class, bundle);
                }
                break;
        }
    }
}
