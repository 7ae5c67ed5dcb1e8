/*
 * Drives a vehicle camera screen with three states: a car-body view with five camera buttons, a
 * panel of photo and video actions for one camera, and a photo view. loadSettings reads the serial
 * number, recorder type, camera type and project version from shared preferences and enables only
 * the camera buttons that recorder allows. A camera tap stores its index in selectedCamera, which
 * then picks the panel icon, the enabled actions and the type sent to the photo and live-video
 * presenters. A successful live request arrives in showVideoResult, which keeps the room id and
 * joins it through RongRTCEngine; onDetach quits that room and unregisters the broadcast receiver
 * added in initViews. initViews and loadSettings touch bound views, so they depend on the
 * ButterKnife binding done in onCreateView.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.rongcloud.rtc.RongRTCEngine;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.CallActivity;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseLazyFragment;
import com.selvelix.trafficmove.bean.DataCanBean;
import com.selvelix.trafficmove.bean.IndexBean;
import com.selvelix.trafficmove.bean.PhotographBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestVideoLiveBean;
import com.selvelix.trafficmove.contract.CarSerNoContract;
import com.selvelix.trafficmove.contract.PhotographContract;
import com.selvelix.trafficmove.contract.VideoContract;
import com.selvelix.trafficmove.contract.VideoLiveContract;
import com.selvelix.trafficmove.presenter.CarInfoPresenter;
import com.selvelix.trafficmove.presenter.CommandPresenter;
import com.selvelix.trafficmove.presenter.PhotoPresenter;
import com.selvelix.trafficmove.presenter.VideoLivePresenter;
import com.selvelix.trafficmove.ui.activity.LoginActivity;
import com.selvelix.trafficmove.ui.activity.PhotographMainListActivity;
import com.selvelix.trafficmove.ui.activity.PreviewListActivity;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.utils.ViewCarDoor;
import com.selvelix.trafficmove.view.PullScrollView;
import com.selvelix.trafficmove.view.TitleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarEyeFragment extends BaseLazyFragment implements PullScrollView.OnTurnListener,
        CarSerNoContract.CarSerNoResultView, VideoContract.VideoView,
        PhotographContract.PhotographView, VideoLiveContract.VideoLiveStatusView {

    /**
     * Minimum gap in milliseconds between two accepted taps on the video button; onClickBtn
     * ignores any tap that follows the last accepted one by 1000 ms or less.
     */
    public static final long CLICK_INTERVAL = 1000L;
    /**
     * Divisor in computeScale: the car body image is sized to the screen width divided by this
     * value.
     */
    private static int screenScale = 2;
    @BindView(R.id.btn_camera_front)
    ImageButton btnCameraFront;
    @BindView(R.id.btn_camera_left)
    ImageButton btnCameraLeft;
    @BindView(R.id.btn_camera_panoramic)
    ImageButton btnCameraPanoramic;
    @BindView(R.id.btn_camera_photo)
    ImageButton btnCameraPhoto;
    @BindView(R.id.btn_camera_photo_again)
    ImageButton btnCameraPhotoAgain;
    @BindView(R.id.btn_camera_photo_list)
    ImageButton btnCameraPhotoList;
    @BindView(R.id.btn_camera_rear)
    ImageButton btnCameraRear;
    @BindView(R.id.btn_camera_refresh)
    ImageButton btnCameraRefresh;
    @BindView(R.id.btn_camera_right)
    ImageButton btnCameraRight;
    @BindView(R.id.btn_camera_video)
    ImageButton btnCameraVideo;
    @BindView(R.id.btn_camera_video_list)
    ImageButton btnCameraVideoList;
    @BindView(R.id.btn_cancel)
    ImageButton btnCancel;
    @BindView(R.id.cl_camera_carbody)
    RelativeLayout clCameraCarbody;
    @BindView(R.id.cl_camera_item)
    RelativeLayout clCameraItem;
    @BindView(R.id.fl_camera_photo)
    ConstraintLayout flCameraPhoto;
    @BindView(R.id.iv_bg_head)
    ImageView ivBgHead;
    @BindView(R.id.iv_camera_direction)
    ImageView ivCameraDirection;
    @BindView(R.id.iv_camera_direction_photo)
    ImageView ivCameraDirectionPhoto;
    @BindView(R.id.iv_carbody)
    ViewCarDoor ivCarBody;
    @BindView(R.id.photo_img)
    ImageView photoImg;
    @BindView(R.id.photo_progres_layout)
    ViewGroup photoProgresLayout;
    @BindView(R.id.scroll_view)
    PullScrollView scrollView;
    @BindView(R.id.titleView)
    TitleView titleView;
    ProgressDialog progressDialog;
    /**
     * Shared by the photo timeout and the delayed sendLiveRequest call; both are posted from
     * onClickBtn.
     */
    Handler handler = new Handler();
    Runnable photoTimeoutTask = new CarEyeTimeoutRunnable(this);
    Runnable reconnectTask = new CarEyeHeartbeatRunnable(this);
    private Unbinder unbinder;
    VideoContract.VideoLivePresenter presenter;
    CarSerNoContract.CarSerNoRefreshView infoPresenter;
    private PhotographContract.PhotographPresenter photoPresenter;
    private VideoLiveContract.VideoLiveResultView livePresenter;
    private String serialNo;
    private String userId;
    private Context context;
    /**
     * Time of the last accepted video tap, 0 until the first one, so the first tap always passes
     * the interval check.
     */
    private long lastVideoClickTime = 0;
    private String dvrType;
    /**
     * Read from preferences with default 1000 when unset; loadSettings and updateButtonsEnabled
     * only consult it when dvrType is empty.
     */
    private int cameraType;
    private String projectVersion = "";
    /**
     * 0 means offline and makes checkOnline block photo and video actions; in this class it is set
     * only by loadSettings.
     */
    private int onlineStatus = 0;
    /**
     * Empty until showVideoResult stores a room; onDetach quits the room only when this is
     * non-empty.
     */
    private String roomId = "";
    boolean detached = false;
    /**
     * Index of the chosen camera, 0 panoramic, 1 front, 2 rear, 3 left, 4 right, as set in
     * onClickBtn; it indexes cameraIcons directly.
     */
    private int selectedCamera = 0;
    /**
     * Order must match selectedCamera, since showCameraItems reads cameraIcons[selectedCamera].
     */
    private int[] cameraIcons = {R.mipmap.camera_panoramic_n, R.mipmap.camera_switch_front_n, R.mipmap.camera_switch_rear_n,
            R.mipmap.camera_switch_left_n, R.mipmap.camera_switch_right_n};
    /**
     * True while the photo view is shown; restoreView(false) uses it to decide whether back
     * returns to the camera panel or the car body.
     */
    private boolean photoMode = false;

    /**
     * Sets the view's width and height to w and h times computeScale, truncating to int, and
     * returns the factor. With a factor of 1.5, w = 200 and h = 120 give 300 by 180.
     */
    final float applyScaledSize(View params, int w, int h) {
        float s = computeScale();
        ViewGroup.LayoutParams p = params.getLayoutParams();
        p.width = (int) (w * s);
        p.height = (int) (h * s);
        params.setLayoutParams(p);
        return s;
    }

    /**
     * Builds the command string "videoHeart,3,<userId>,<roomId>,10" and starts CallActivity with
     * it, the room, the camera flag, the observer flag and the mirror rotation. The roomId
     * parameter shadows the field of the same name. The isAdded check matters because
     * Fragment.startActivity throws when the fragment is not attached to an activity.
     */
    final void startCallActivity(boolean front, boolean isInitiator, String roomId, int rotation) {
        Logger.warn("mHealthMonitor 序列号--------->" + serialNo);
        Logger.warn("mHealthMonitor userId--------->" + userId);
        Logger.warn("mHealthMonitor roomId--------->" + roomId);
        StringBuffer sb = new StringBuffer();
        /*命令*/
        sb.append("videoHeart").append(",").append(3).append(",")
                .append(userId).append(",").append(roomId).append(",").append(10);
        String cmdParams = sb.toString();

        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("blinktalk.io.ROOMID", roomId);
        intent.putExtra("blinktalk.io.USER_NAME", "app");
        intent.putExtra("blinktalk.io.EXTRA_CAMERA", front);
        intent.putExtra("blinktalk.io.EXTRA_OBSERVER", isInitiator);
        intent.putExtra("CMD_PARS", cmdParams);
        intent.putExtra("mirrorType", rotation); //mirror
        intent.putExtra("HEAD_DEFAULT_TIME", 10);
        if (CarEyeFragment.this.isAdded()) {
            startActivity(intent);
        }
    }

    /**
     * Replaces whatever dialog progressDialog held with a new spinner; it cannot be dismissed by
     * back or outside touch, only through its negative button listener or code that dismisses it.
     */
    private void showProgressDialog(String message) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(R.string.dialog_cancel), new CarEyeDismissDialogListener(this));
        progressDialog.show();
    }

    /**
     * Has no body, so this error callback leaves the screen unchanged.
     */
    @Override
    public void error() {

    }

    /**
     * Joining is asynchronous; the callback receives the room id and rotation so it can act once
     * the join result arrives.
     */
    private void joinRoom(String roomId, int rotation) {
        RongRTCEngine.getInstance().joinRoom(roomId, new CarEyeJoinRoomCallback(this, roomId, rotation));
    }

    /**
     * With true, forces the car-body view regardless of state. With false it acts as one step
     * back: from the photo view it returns to the camera panel and returns early so the cancel
     * button stays visible; from the camera panel it returns to the car body and hides cancel.
     */
    void restoreView(boolean isCarMode) {
        if (isCarMode) {
            photoMode = false;
            clCameraCarbody.setVisibility(View.VISIBLE);
            clCameraItem.setVisibility(View.GONE);
            flCameraPhoto.setVisibility(View.GONE);
        } else {
            if (photoMode) {
                photoMode = false;
                clCameraItem.setVisibility(View.VISIBLE);
                flCameraPhoto.setVisibility(View.GONE);
                return;
            } else {
                clCameraCarbody.setVisibility(View.VISIBLE);
                clCameraItem.setVisibility(View.GONE);
            }
        }
        btnCancel.setVisibility(View.GONE);
    }

    /**
     * Requests the live stream for multi-stream recorders when a single camera is selected.
     */
    private void sendLiveRequest(int type) {

        // Only the four multi-stream recorder types send a second request here, and panoramic (0)
        // or any index outside 1 to 4 sends nothing.
        if (!TextUtils.isEmpty(dvrType) && (dvrType.equals("quart_stream") || dvrType.equals("four_stream")
                || dvrType.equals("dual_stream") || dvrType.equals("two_stream"))) {
            if (type == 1 || type == 2 || type == 3 || type == 4) {
                // Indices 1 and 2 are sent unchanged and 3 and 4 gain 8, so left sends 11 and
                // right sends 12.
                livePresenter.startVideoLive(new RequestVideoLiveBean(serialNo, type <= 2 ? type : type + 8));
            }
        }
    }

    /**
     * Enables all four panel actions first, then applies a status array whose slots are photo,
     * photo list, video and video list.
     */
    private void updateButtonsEnabled(int type) {
        this.btnCameraPhoto.setEnabled(true);
        this.btnCameraPhotoList.setEnabled(true);
        this.btnCameraVideo.setEnabled(true);
        this.btnCameraVideoList.setEnabled(true);
        int[] statuss = {1, 1, 1, 1};
        if (!TextUtils.isEmpty(dvrType)) {
            // For dual_stream the video list is disabled only for front and rear; for quart_stream
            // for any of the four single cameras. Other recorder types keep everything enabled.
            if (dvrType.equals("dual_stream")) {
                if (type == 1 || type == 2) {
                    statuss = new int[]{1, 1, 1, 0};
                }
            } else if (dvrType.equals("quart_stream")) {
                if (type == 1 || type == 2
                        || type == 3 || type == 4) {
                    statuss = new int[]{1, 1, 1, 0};
                }
            }
        } else {
            // With no recorder type, a camera type of 0 disables all four actions.
            if (cameraType == 0) {
                statuss = new int[]{0, 0, 0, 0};
            }
        }

        this.btnCameraPhoto.setEnabled(statuss[0] == 1);
        this.btnCameraPhotoList.setEnabled(statuss[1] == 1);
        this.btnCameraVideo.setEnabled(statuss[2] == 1);
        this.btnCameraVideoList.setEnabled(statuss[3] == 1);
    }

    /**
     * Registers a global layout listener on the car body and on every marker view, each paired
     * with its icon resource through the map entry. HashMap iteration gives no fixed order, so
     * listeners are added in an unspecified order.
     */
    private void initView() {

        this.ivCarBody.getViewTreeObserver().addOnGlobalLayoutListener(new CarEyeCarBodyLayoutListener(this));

        Map<View, Integer> markerResrc = new HashMap<>();
        markerResrc.put(this.btnCameraFront, R.mipmap.camera_switch_front_n);
        markerResrc.put(this.btnCameraRear, R.mipmap.camera_switch_rear_n);
        markerResrc.put(this.btnCameraLeft, R.mipmap.camera_switch_left_n);
        markerResrc.put(this.btnCameraRight, R.mipmap.camera_switch_right_n);
        markerResrc.put(this.btnCameraPanoramic, R.mipmap.camera_panoramic_n);
        markerResrc.put(this.btnCameraRefresh, R.mipmap.camera_refresh_n);
        markerResrc.put(this.ivCameraDirection, R.mipmap.camera_switch_front_n);
        markerResrc.put(this.btnCameraPhoto, R.mipmap.camera_photo_n);
        markerResrc.put(this.btnCameraPhotoList, R.mipmap.camera_list_n);
        markerResrc.put(this.btnCameraVideo, R.mipmap.camera_video_n);
        markerResrc.put(this.btnCameraVideoList, R.mipmap.camera_list_n);
        markerResrc.put(this.ivCameraDirectionPhoto, R.mipmap.camera_switch_front_n);
        markerResrc.put(this.btnCameraPhotoAgain, R.mipmap.camera_photo_n);

        for (Map.Entry<View, Integer> e : markerResrc.entrySet()) {
            e.getKey().getViewTreeObserver().addOnGlobalLayoutListener(new CarEyeMarkerLayoutListener(this, e));
        }
    }

    // Maps the selected camera to the channel sent with the live request
    private int getLiveType() {
        // Panoramic maps to 1, front and rear keep their index, left and right gain 8 (3 to 11, 4
        // to 12), and any other index falls back to 1.
        if (this.selectedCamera == 0) {
            return 1;
        }

        if (this.selectedCamera == 1 || this.selectedCamera == 2) {
            return this.selectedCamera;
        }

        if (this.selectedCamera == 3 || this.selectedCamera == 4) {
            return this.selectedCamera + 8;
        }
        return 1;
    }

    /**
     * For recorders outside the multi-stream group this uses the same mapping as getLiveType;
     * multi-stream recorders always get 1 here and receive the camera-specific request later
     * through sendLiveRequest. dvrType must be non-null when this runs.
     */
    private int getVideoType() {
        if (!(this.dvrType.equals("quart_stream") || this.dvrType.equals("four_stream")
                || this.dvrType.equals("two_stream") || this.dvrType.equals("dual_stream"))) {
            if (this.selectedCamera == 0) {
                return 1;
            }

            if (this.selectedCamera == 1 || this.selectedCamera == 2) {
                return this.selectedCamera;
            }

            if (this.selectedCamera == 3 || this.selectedCamera == 4) {
                return this.selectedCamera + 8;
            }
            return 1;
        }

        return 1;
    }

    /**
     * Unlike the live mapping, panoramic stays 0 here; left and right become 11 and 12 and any
     * other index gives 1.
     */
    private int getPhotoType() {
        if (this.selectedCamera == 0 || this.selectedCamera == 1
                || this.selectedCamera == 2) {
            return this.selectedCamera;
        }

        if (this.selectedCamera == 3 || this.selectedCamera == 4) {
            return this.selectedCamera + 8;
        }
        return 1;
    }

    /**
     * Shows the panel for the camera already stored in selectedCamera, so callers must set that
     * index first.
     */
    private void showCameraItems() {
        photoMode = false;
        clCameraCarbody.setVisibility(View.GONE);
        clCameraItem.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);

        int resid = cameraIcons[this.selectedCamera];
        ivCameraDirection.setImageResource(resid);
        ivCameraDirectionPhoto.setImageResource(resid);

        updateButtonsEnabled(this.selectedCamera);
    }

    /**
     * Sets photoMode so that a later restoreView(false) goes back to the camera panel rather than
     * the car body.
     */
    final void showPhotoView() {
        photoMode = true;

        clCameraItem.setVisibility(View.GONE);
        flCameraPhoto.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
    }

    /**
     * Divides the screen width in pixels by twice the width of the closed-door car image. A
     * 1080-pixel screen and a 360-pixel image give 1080 / 720 = 1.5. The image is decoded on each
     * call.
     */
    final float computeScale() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.carbody_doorclose);
        int h = b.getHeight();
        int w = b.getWidth();
        float scale = width / ((float) w * screenScale);
        return scale;
    }

    /**
     * Slots in statuss are panoramic, front, rear, left and right. A recorder type not listed
     * below keeps all five enabled.
     */
    final void loadSettings() {
        serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        userId = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "ryUserId", "");
        dvrType = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "dvrType", "two_front");
        cameraType = (Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "CAMERA", 1000);
        projectVersion = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "PROJECTVERSION", "009");
        onlineStatus = AppPrefs.getCarStatus();

        this.btnCameraPanoramic.setEnabled(true);
        this.btnCameraFront.setEnabled(true);
        this.btnCameraRear.setEnabled(true);
        this.btnCameraLeft.setEnabled(true);
        this.btnCameraRight.setEnabled(true);

        int[] statuss = {1, 1, 1, 1, 1};

        if (!TextUtils.isEmpty(dvrType)) {
            // For "undefine" the front and rear start enabled; with camera type 1 a version
            // containing "006" leaves only rear, and a version containing "009" leaves only front.
            // The "009" test runs last, so it wins when both match.
            if (dvrType.equals("undefine")) {
                statuss = new int[]{0, 1, 1, 0, 0};
                if (!TextUtils.isEmpty(projectVersion)) {
                    if (projectVersion.contains("006") && cameraType == 1) {
                        statuss = new int[]{0, 0, 1, 0, 0};
                    }
                    if (projectVersion.contains("009") && cameraType == 1) {
                        statuss = new int[]{0, 1, 0, 0, 0};
                    }
                }
            } else if (dvrType.equals("one_stream")) {
                statuss = new int[]{0, 1, 0, 0, 0};
            } else if (dvrType.equals("two_back")) {
                statuss = new int[]{0, 0, 1, 0, 0};
            } else if (dvrType.equals("two_front")) {
                statuss = new int[]{0, 1, 0, 0, 0};
            } else if (dvrType.equals("dual_stream") || dvrType.equals("two_stream")) {
                statuss = new int[]{1, 1, 1, 0, 0};
            } else if (dvrType.equals("four_stream") || dvrType.equals("quart_stream")) {
                statuss = new int[]{1, 1, 1, 1, 1};
            } else if (dvrType.equals("ttx_stream") || dvrType.equals("zero_stream")) {
                statuss = new int[]{0, 0, 0, 0, 0};
            }
        } else {
            // Only reached when the stored recorder type is empty; an unset camera type reads as
            // 1000 and enables front and rear.
            if (cameraType == 0) {
                statuss = new int[]{0, 0, 0, 0, 0};
            } else if (cameraType == 2 || cameraType == 1000) {
                statuss = new int[]{0, 1, 1, 0, 0};
            }
        }

        this.btnCameraPanoramic.setEnabled(statuss[0] == 1);
        this.btnCameraFront.setEnabled(statuss[1] == 1);
        this.btnCameraRear.setEnabled(statuss[2] == 1);
        this.btnCameraLeft.setEnabled(statuss[3] == 1);
        this.btnCameraRight.setEnabled(statuss[4] == 1);
    }

    /**
     * Returns true when the car is offline, after showing a toast, so callers must stop on true.
     */
    private boolean checkOnline() {
        if (onlineStatus == 0) {
            ToastUtils.showToast(CardApplication.getInstance(), getString(R.string.home_card_online_status));
            return true;
        }
        return false;
    }

    /**
     * Presenters are created before refreshCarSerNo and loadSettings so their results have a
     * target. The receiver flag lets onDetach unregister only what was registered.
     */
    @Override
    protected void initViews() {
        titleView.setTitle(getString(R.string.car_eye));

        scrollView.setHeader(ivBgHead);
        scrollView.setOnTurnListener(this);

        Logger.warn("initViewsAndEvents");

        infoPresenter = new CarInfoPresenter(this);
        presenter = new CommandPresenter(this);
        photoPresenter = new PhotoPresenter(this);
        livePresenter = new VideoLivePresenter(this);

        infoPresenter.refreshCarSerNo();

        loadSettings();
        initView();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wwc2.chanded_careye_in" + ".ACTION");
        intentFilter.addAction("wwc2.chanded_careye_out" + ".ACTION");
        intentFilter.addAction("com.selvelix.trafficmove.ACTION_RONGYUNDATA");
        getActivity().registerReceiver(ryReceiver, intentFilter);
        receiverRegistered = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_car_eye;
    }

    @Override
    protected void onVisibleAgain() {
        super.onVisibleAgain();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The stored context is what startCallActivity uses to build its intent; onDetach clears it
     * again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        detached = false;
    }


    @OnClick({R.id.btn_camera_panoramic, R.id.btn_camera_front, R.id.btn_camera_rear, R.id.btn_camera_left, R.id.btn_camera_right,
            R.id.btn_camera_refresh,
            R.id.btn_camera_photo_list, R.id.btn_camera_photo,

            R.id.btn_camera_video_list, R.id.btn_camera_video,
            R.id.btn_cancel, R.id.btn_camera_photo_again})

    public void onClickBtn(View view) {
        // The network check and the serial number check apply to every button, including cancel
        // and refresh.
        if (!NetworkUtils.isConnected(CardApplication.getInstance())) {
            ToastUtils.showToast(CardApplication.getInstance(), getString(R.string.check_network));
            return;
        }
        if (TextUtils.isEmpty(serialNo)) {
            showConfirmDialog();
            return;
        }

        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_camera_panoramic:
                this.selectedCamera = 0;
                showCameraItems();
                break;
            case R.id.btn_camera_front:
                this.selectedCamera = 1;
                showCameraItems();
                break;
            case R.id.btn_camera_rear:
                this.selectedCamera = 2;
                showCameraItems();
                break;
            case R.id.btn_camera_left:
                this.selectedCamera = 3;
                showCameraItems();
                break;
            case R.id.btn_camera_right:
                this.selectedCamera = 4;
                showCameraItems();
                break;
            case R.id.btn_cancel:
                restoreView(false);
                break;
            case R.id.btn_camera_photo:
            case R.id.btn_camera_photo_again:
                if (checkOnline()) {
                    return;
                }
                // Removing the pending timeout before posting means repeated photo taps restart
                // one 20-second window rather than stacking several.
                handler.removeCallbacks(photoTimeoutTask);
                handler.postDelayed(photoTimeoutTask, 20000L);
                showProgressDialog(getString(R.string.photo_taking) + "\n" + getString(R.string.make_sure_network_conn));
                photoPresenter.requestPhotograph(serialNo, getPhotoType());
                break;
            case R.id.btn_camera_video:
                if (checkOnline()) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Example: a tap accepted at t = 5000 ms blocks taps up to t = 6000; a tap at 6001
                // is accepted and becomes the new reference.
                if (currentTimeMillis - lastVideoClickTime > CLICK_INTERVAL) {
                    lastVideoClickTime = currentTimeMillis;
                    // This replaces any earlier dialog in progressDialog. showVideoLiveError or
                    // showVideoResult dismisses it.
                    progressDialog = ProgressDialog.show(getActivity(), "",
                            getString(R.string.loading) + "\n" + getString(R.string.make_sure_network_conn), true);
                    presenter.startLiveRequest(new RequestVideoLiveBean(serialNo, getVideoType()));
                    // This passes the raw selection index 0-4, not the mapped type.
                    // sendLiveRequest does the mapping itself. It follows 2 s after the request above.
                    final int camera = selectedCamera;
                    handler.postDelayed(() -> sendLiveRequest(camera), 2000L);
                }
                break;
            case R.id.btn_camera_video_list:
                //视频实况列表
                if (checkOnline()) {
                    return;
                }
                bundle = new Bundle();
                // Both list screens receive the raw index 0 to 4 as a string, under the key "data"
                // here and "type" for the photo list. The photo list skips the online check.
                bundle.putString("data", String.valueOf(selectedCamera));
                ActivityUtils.startActivity(getActivity(), PreviewListActivity.class, bundle);
                break;
            case R.id.btn_camera_photo_list:
                bundle = new Bundle();
                bundle.putString("type", String.valueOf(selectedCamera));
                ActivityUtils.startActivity(getActivity(), PhotographMainListActivity.class, bundle);
                break;
            case R.id.btn_camera_refresh:
                //刷新
                infoPresenter.refreshCarSerNo();
                break;
            default:
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class builds the view; releaseResources undoes it through
        // unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void releaseResources() {
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // detached is set here and cleared again in onAttach and onResume.
        detached = true;
        // Leaves the room joined through showVideoResult; an empty roomId means none was joined.
        if (!TextUtils.isEmpty(roomId)) {
            RongRTCEngine.getInstance().quitRoom(roomId, new CarEyeRoomLeaveCallback(this));
        }
        // The null and flag checks let this run once per registration; a second detach without a
        // new initViews skips unregisterReceiver.
        if (ryReceiver != null && receiverRegistered && getActivity() != null) {
            getActivity().unregisterReceiver(ryReceiver);
            receiverRegistered = false;
        }
        this.context = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        detached = false;
    }

    /**
     * Created when the fragment is constructed, so it is non-null by the time initViews registers
     * it.
     */
    private BroadcastReceiver ryReceiver = new CarEyeRongyunReceiver(this);
    private boolean receiverRegistered = false;

    @Override
    public void showCarSerNo(DataCanBean data) {
        // Element 0 is always 1, and elements 1 to 6 are bits 5 down to 0 of the door value. A
        // value of 33 (binary 100001) gives {1, 1, 0, 0, 0, 0, 1}.
        if (data.getDoorStatus() != null) {
            int door = data.getDoorStatus();
            int[] status = new int[]{
                    1,
                    door >> 5 & 0x01,
                    door >> 4 & 0x01,
                    door >> 3 & 0x01,
                    door >> 2 & 0x01,
                    door >> 1 & 0x01,
                    door >> 0 & 0x01
            };
            ivCarBody.setDoorStates(status);
        }
    }

    @Override
    public void showVideoLiveError(String error) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The not-admin message is matched against the string resource; it sends the user to
        // LoginActivity, and any other error is shown as a toast.
        if (error.equals(getString(R.string.not_admin_str))) {
            ToastUtils.showToast(CardApplication.getInstance(), getString(R.string.start_relogin));
            ActivityUtils.startActivity(CardApplication.getInstance(), LoginActivity.class);
        } else {
            ToastUtils.showToast(CardApplication.getInstance(), error);
        }
    }

    @Override
    public void showVideoResult(String rid, int rotation) {
        // The room id is kept in roomId so onDetach can leave that room.
        roomId = rid;
        // Dismissing before the join clears the loading dialog opened in onClickBtn, whether or
        // not the join later succeeds.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        joinRoom(rid, rotation);
    }

    @Override
    public void showVideoAlert(String error) {
    }

    public void onFinished() {
    }

    @Override
    public void showDeletedPhotos(List<Integer> positions) {

    }

    @Override
    public void showIndex(IndexBean data) {

    }

    @Override
    public void showVideoLiveCode(int code) {
    }

    @Override
    public void showPhotoList(Root<PhotographBean> data) {

    }
}
