/*
 * Runs the remote-photo screen for a device. Each button either asks the presenter for a photo or
 * opens PhotographMainListActivity with a "type" extra. onCreate binds the views, reads the serial
 * number from preferences and calls initView. initView builds the presenter, registers the
 * broadcast receiver and hides rows according to the stored dvrType. Every click re-arms a
 * 20-second timeout task on the shared Handler, and a photo request first shows a spinner dialog
 * that the error and deletion callbacks dismiss. onDestroy removes the pending timeout, dismisses
 * the dialog and unregisters the receiver.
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
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Implements PhotographView so that the PhotoPresenter built in initView can report results and
 * errors back to this activity.
 */
public class Photograph010Activity extends BaseActivity implements PhotographContract.PhotographView {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.photo_img)
    ImageView photoIV;
    @BindView(R.id.photo_progres_layout)
    ViewGroup progressVG;
    @BindView(R.id.rl_photo_left)
    LinearLayout rlPhotoLeft;
    @BindView(R.id.rl_photo_right)
    LinearLayout rlPhotoRight;
    @BindView(R.id.photo_all_pic)
    TextView tvPhotoAllPic;
    @BindView(R.id.photo_all_list)
    TextView tvPhotoAllList;
    @BindView(R.id.rl_photo_rear)
    LinearLayout rlPhotoRear;
    @BindView(R.id.rl_photo_all)
    LinearLayout rlPhotoAll;

    /**
     * Assigned in initView, so it stays null until onCreate has run; setClicks uses it without a
     * check.
     */
    private PhotographContract.PhotographPresenter presenter;
    /**
     * Read once in onCreate with "" as the default. A preference change made later is not seen
     * until the activity is created again.
     */
    private String serialNo;
    /**
     * The no-argument Handler uses the Looper of the thread that constructs the activity, so
     * timeoutTask runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * Built with this activity. initView registers it and onDestroy unregisters it, so the two
     * calls must stay paired.
     */
    BroadcastReceiver receiver = new Photograph010ResultReceiver(this);
    Runnable timeoutTask = new PhotoTimeoutTask(this);
    /**
     * Replaced on each showProgressDialog call. Only the latest dialog is held, so the dismiss
     * calls in the callbacks and in onDestroy reach that one.
     */
    ProgressDialog progressDialog;

    @Override
    public void showPhotoList(Root<PhotographBean> beanRoot) {
    }

    @Override
    public void showVideoLiveError(String s) {
        // Clears the spinner first, because an error ends the request that opened the dialog.
        if (progressDialog != null) progressDialog.dismiss();
        // The error text is compared with the not_admin_str resource; on a match the user sees the
        // start_relogin prompt instead. s must be non-null because equals is called on it.
        if(s.equals(getString(R.string.not_admin_str))){
            ToastUtils.showToast(getApplicationContext(), getString(R.string.start_relogin));
        }else {
            ToastUtils.showToast(getApplicationContext(), s);
        }
    }

    @Override
    public void showDeletedPhotos(List<Integer> arrayList) {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Creates a new spinner each time. setCancelable(false) stops back or outside taps from
     * closing it, so only the negative button's listener or code elsewhere can close it.
     */
    private void showProgressDialog(String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.dialog_cancel), new PhotoDialogCancelListener(this));
        progressDialog.show();

    }

    /**
     * Must run after ButterKnife.bind, because it writes to the bound titleView and row views.
     */
    private void initView() {
        titleView.setTitle(getString(R.string.remote_control));
        titleView.setLeftButton(R.mipmap.ic_back, new Photograph010FinishListener(this));
        presenter = new PhotoPresenter(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selvelix.trafficmove.ACTION_RONGYUNDATA");
        registerReceiver(receiver, filter);
        // Example with default "two_front": no row is hidden. "one_stream" hides the rear, all,
        // left and right rows. "two_stream" or "dual_stream" relabel the all-row texts and hide
        // only the left and right rows. Any other value leaves the layout unchanged.
        String dvrType = (String) SharedPrefsUtils.getPreference(Photograph010Activity.this, "dvrType", "two_front");
        if ("two_stream".equals(dvrType) || "dual_stream".equals(dvrType) || "one_stream".equals(dvrType)) {
            if ("one_stream".equals(dvrType)) {
                rlPhotoRear.setVisibility(View.GONE);
                rlPhotoAll.setVisibility(View.GONE);
            }else {
                tvPhotoAllPic.setText(getResources().getString(R.string.two_take_photo));
                tvPhotoAllList.setText(getResources().getString(R.string.two_take_photo_list));
            }
            rlPhotoLeft.setVisibility(View.GONE);
            rlPhotoRight.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photograph_layout101_main);
        // Binding must come before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        // Uses the application context's preferences. An absent value gives "", which setClicks
        // treats as logged out.
        serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending timeout stops timeoutTask from running after the activity is gone.
        handler.removeCallbacks(timeoutTask);
        if (progressDialog != null) progressDialog.dismiss();
        // The field initializer makes receiver non-null here. Unregistering balances the
        // registerReceiver call in initView.
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    @OnClick({R.id.photo_main_pic, R.id.photo_main_list, R.id.photo_sub_pic, R.id.photo_sub_list, R.id.photo_left_pic, R.id.photo_left_list
            , R.id.photo_right_pic, R.id.photo_right_list, R.id.photo_all_pic, R.id.photo_all_list})
    public void setClicks(View v) {
        // restart the timeout task on every click
        handler.removeCallbacks(timeoutTask);
        // 20 * 1000 ms is 20 seconds. The task is re-armed even when the click then returns early,
        // for example on an empty serial or a failed camera check.
        handler.postDelayed(timeoutTask, 20 * 1000);
        // An empty serial number blocks every button, list buttons included, with a device_logout
        // toast.
        if(serialNo.equals("")|| serialNo==null){
            ToastUtils.showToast(getApplicationContext(),getString(R.string.device_logout));
            return;
        }
        // The default is 1000 when CAMERA is unset. The checks below only test 0, 1 and 2, so the
        // default passes all of them.
        int CAMERA = (int) SharedPrefsUtils.getPreference(Photograph010Activity.this, "CAMERA", 1000);
        String dvrType = (String) SharedPrefsUtils.getPreference(Photograph010Activity.this, "dvrType", "two_front");
        // A car status of 0 blocks only photo requests; list screens still open.
        int isCarStatus = AppPrefs.getCarStatus();
        Logger.warn("CAMERA--->" + CAMERA);
        Logger.warn("DVRTYPE--->" + dvrType);
        // Photo buttons pass main 1, sub 2, left 11, right 12 and all 0 to requestPhotograph. List
        // buttons send type "1", "2", "3", "4" and "0".
        switch (v.getId()) {
            // The main camera has no CAMERA or dvrType check; only the car status can block it.
            case R.id.photo_main_pic:
                if (isCarStatus == 0) {
                    ToastUtils.showToast(CardApplication.getInstance(), getString(R.string.home_card_online_status));
                    return;
                } else {
                    showProgressDialog(getString(R.string.photo_taking) + "\n" + getString(R.string.make_sure_network_conn));
                    presenter.requestPhotograph(serialNo, 1);
                }

                break;
            case R.id.photo_main_list:

                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "1");
                ActivityUtils.startActivity(this, PhotographMainListActivity.class, bundle1);
                break;
            case R.id.photo_sub_pic:
                // Example: with dvrType "two_front", CAMERA 1 shows photo_error, while CAMERA 2
                // goes on to the car-status check. CAMERA 0 blocks for any dvrType.
                if (CAMERA == 0 || (dvrType.contains("two_front") && CAMERA == 1)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.photo_error));
                    return;
                } else {
                    if (isCarStatus == 0) {
                        ToastUtils.showToast(CardApplication.getInstance(), getString(R.string.home_card_online_status));
                        return;
                    } else {
                        showProgressDialog(getString(R.string.photo_taking) + "\n" + getString(R.string.make_sure_network_conn));
                        presenter.requestPhotograph(serialNo, 2);
                    }
                }
                break;
            case R.id.photo_sub_list:
                if (CAMERA == 0 || (dvrType.contains("two_front") && CAMERA == 1)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.photo_error));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                ActivityUtils.startActivity(this, PhotographMainListActivity.class, bundle);
                break;
            case R.id.photo_left_pic:
                // The left, right and all buttons exclude CAMERA 2 under "two_front", where the
                // sub buttons exclude CAMERA 1.
                if (CAMERA == 0 || (dvrType.contains("two_front") && CAMERA == 2)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.photo_error));
                    return;
                } else {
                    if (isCarStatus == 0) {
                        ToastUtils.showToast(CardApplication.getInstance(), getString(R.string.home_card_online_status));
                        return;
                    } else {
                        showProgressDialog(getString(R.string.photo_taking) + "\n" + getString(R.string.make_sure_network_conn));
                        presenter.requestPhotograph(serialNo, 11);
                    }
                }
                break;
            case R.id.photo_left_list:
                if (CAMERA == 0 || (dvrType.contains("two_front") && CAMERA == 2)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.photo_error));
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "3");
                ActivityUtils.startActivity(this, PhotographMainListActivity.class, bundle2);
                break;
            case R.id.photo_right_pic:
                if (CAMERA == 0 || (dvrType.contains("two_front") && CAMERA == 2)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.photo_error));
                    return;
                } else {
                    if (isCarStatus == 0) {
                        ToastUtils.showToast(CardApplication.getInstance(), getString(R.string.home_card_online_status));
                        return;
                    } else {
                        showProgressDialog(getString(R.string.photo_taking) + "\n" + getString(R.string.make_sure_network_conn));
                        presenter.requestPhotograph(serialNo, 12);
                    }
                }
                break;
            case R.id.photo_right_list:
                if (CAMERA == 0 || (dvrType.contains("two_front") && CAMERA == 2)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.photo_error));
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("type", "4");
                ActivityUtils.startActivity(this, PhotographMainListActivity.class, bundle3);
                break;
            case R.id.photo_all_pic:
                if (CAMERA == 0 || (dvrType.contains("two_front") && CAMERA == 2)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.photo_error));
                    return;
                }
                // This branch falls through to break instead of returning. Nothing follows the
                // switch, so the result matches the other photo cases.
                if (isCarStatus == 0) {
                    ToastUtils.showToast(CardApplication.getInstance(), getString(R.string.home_card_online_status));

                } else {
                    showProgressDialog(getString(R.string.photo_taking) + "\n" + getString(R.string.make_sure_network_conn));
                    presenter.requestPhotograph(serialNo, 0);
                }
                break;
            case R.id.photo_all_list:
                if (CAMERA == 0 || (dvrType.contains("two_front") && CAMERA == 2)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.photo_error));
                    return;
                }
                Bundle bundle4 = new Bundle();
                bundle4.putString("type", "0");
                ActivityUtils.startActivity(this, PhotographMainListActivity.class, bundle4);
                break;
        }
    }
}
