/*
 * Drives the home screen: it shows the bound device's serial number, its ACC or online state and a
 * reverse-geocoded address, above a three-column grid of feature entries whose set depends on
 * stored stream-type preferences. initViews starts the presenter, and its index data arrives in
 * showIndex, which fills the views, rebuilds the menu and caches one row in the local database;
 * when the network is down, onResume and showVideoAlert read that cached row back. Tapping a
 * live-video entry passes network, device, click-interval and camera checks, shows a progress
 * dialog and asks the presenter for a stream; showVideoResult then joins the RTC room, and
 * onDetach quits it. The refresh button issues a status command and arms a 10 second timeout that
 * onVideoStatus cancels on code 301. onAttach must set context and onViewCreated must create the
 * adapter before onResume or showIndex run.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.rongcloud.rtc.RongRTCEngine;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.CallActivity;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.adapter.HomeAdapter;
import com.selvelix.trafficmove.base.BaseLazyFragment;
import com.selvelix.trafficmove.bean.HomeBean;
import com.selvelix.trafficmove.bean.IndexBean;
import com.selvelix.trafficmove.bean.request.RequestIssueCmdBean;
import com.selvelix.trafficmove.bean.request.RequestVideoLiveBean;
import com.selvelix.trafficmove.bean.user.IndexDao;
import com.selvelix.trafficmove.contract.VideoContract;
import com.selvelix.trafficmove.presenter.CommandPresenter;
import com.selvelix.trafficmove.ui.activity.CardInfoActivity;
import com.selvelix.trafficmove.ui.activity.LoginActivity;
import com.selvelix.trafficmove.ui.activity.MainMapActivity;
import com.selvelix.trafficmove.ui.activity.MileageActivity;
import com.selvelix.trafficmove.ui.activity.NavigationActivity;
import com.selvelix.trafficmove.ui.activity.ObdActivity;
import com.selvelix.trafficmove.ui.activity.Photograph010Activity;
import com.selvelix.trafficmove.ui.activity.PhotographActivity;
import com.selvelix.trafficmove.ui.activity.PreviewActivity;
import com.selvelix.trafficmove.ui.activity.WarnMessageActivity;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.DatabaseProvider;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.CustomGridLayoutManager;
import com.selvelix.trafficmove.view.PullScrollView;
import com.selvelix.trafficmove.view.SplitLineDecoration;
import com.selvelix.trafficmove.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseLazyFragment implements PullScrollView.OnTurnListener, HomeAdapter.HomeItemListener, VideoContract.VideoView, VideoContract.VideoStatusView{


    /**
     * Minimum gap in milliseconds between accepted taps. Live-video taps return when now -
     * lastClickTime <= 1000, and the refresh button proceeds only when the gap is > 1000, so a tap
     * exactly 1000 ms later is rejected by both.
     */
    public static final long CLICK_INTERVAL = 1_000L;
    /**
     * Handles index loading (startPlayback) and live-video requests; replies come back through the
     * VideoView callbacks this fragment implements.
     */
    VideoContract.VideoLivePresenter presenter;
    HomeAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_bg_head)
    ImageView ivBgHead;

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.serno_tv)
    TextView sernoTV;
    @BindView(R.id.acc_tv)
    TextView accTV;
    @BindView(R.id.address_tv)
    TextView addressTV;
    @BindView(R.id.btn_refresh)
    ImageButton carRefresh;

    Unbinder unbinder;
    @BindView(R.id.scroll_view)
    PullScrollView scrollView;

    /**
     * Replaced by each live-video request and dismissed by showVideoLiveError, showVideoResult or
     * showVideoAlert, whichever reply arrives.
     */
    private ProgressDialog progressDialog;
    /**
     * Set in onAttach and used for geocoding, network checks and launching activities, so it is
     * valid only once the fragment is attached.
     */
    private Context context;
    /**
     * Re-read from the SERIAL_NO preference at each use rather than trusted from an earlier read.
     */
    private String serialNo;
    private String userId = "";
    Handler mainHandler = new Handler();
    /**
     * A second CommandPresenter used only by the refresh button to issue device commands.
     */
    private VideoContract.VideoCommandPresenter commandPresenter;
    /**
     * Stays "" until showVideoResult stores the joined room, which onDetach later quits.
     */
    private String roomId = "";
    boolean isDetached = false;
    /**
     * Shared by every live-video entry and the refresh button, so a tap on one within a second
     * also blocks the other.
     */
    private long lastClickTime = 0;
    /**
     * Registered in initViews for five broadcast actions and unregistered in onDetach; it receives
     * this fragment so it can update the screen.
     */
    private BroadcastReceiver statusReceiver = new HomeBroadcastReceiver(this);
    /**
     * Runs timeoutRunnable 10 seconds after a refresh command unless onVideoStatus or a later
     * refresh removes it first.
     */
    Handler timeoutHandler = new Handler();
    Runnable timeoutRunnable = new HomeTimeoutRunnable(this);

    /**
     * Falls back to the "locating" text when either coordinate is exactly 0 or there is no
     * network. For example, lat 0.0 with lng 116.4 never sends a query. Otherwise it starts an
     * asynchronous reverse-geocode query whose result goes to GeocodeListener, which holds this
     * fragment.
     */
    private void locateAddress(double lat, double lng) {
        if (lat == 0 || lng == 0 || !NetworkUtils.isConnected(CardApplication.getInstance())) {
            //发起请求中
            addressTV.setText(getString(R.string.locationIng));
        } else {
            //发起请求
            GeocodeSearch geocodeSearch = new GeocodeSearch(context);
            LatLonPoint point = new LatLonPoint(lat, lng);
            // Radius 200 around the point, with coordinates given in the library's own coordinate
            // type.
            RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeListener(this));
            geocodeSearch.getFromLocationAsyn(query);
        }
    }


    /**
     * Builds the call screen intent from the room id and camera, observer and mirror flags, plus a
     * comma-separated heartbeat command. The serial number and user id are re-read from
     * preferences; the serial number is only logged.
     */
    final void startVideoCall(boolean isCamera, boolean isObserve, String roomId, int mirrorType) {
        serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        userId = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "ryUserId", "");
        Logger.warn("mHealthMonitor 序列号--------->" + serialNo);
        Logger.warn("mHealthMonitor userId--------->" + userId);
        Logger.warn("mHealthMonitor roomId--------->" + roomId);
        String DEFAULT_TIME = "10";
        int LIVE_HEART_TYPE = 3;
        StringBuffer stringBuffer = new StringBuffer();
        // Produces e.g. "videoHeart,3,u1,r9,10" for userId "u1" and roomId "r9"; the trailing 10
        // matches HEAD_DEFAULT_TIME below.
        stringBuffer.append("videoHeart").append(",").append(LIVE_HEART_TYPE).append(",").append(userId).append(",").append(roomId).append(",").append(DEFAULT_TIME);
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("blinktalk.io.ROOMID", roomId);
        intent.putExtra("blinktalk.io.USER_NAME", "app");
        intent.putExtra("blinktalk.io.EXTRA_CAMERA", isCamera);
        intent.putExtra("blinktalk.io.EXTRA_OBSERVER", isObserve);
        intent.putExtra("CMD_PARS", stringBuffer.toString());
        intent.putExtra("mirrorType", mirrorType);
        intent.putExtra("HEAD_DEFAULT_TIME", 10);
        // Fragment.startActivity throws IllegalStateException when the fragment is not attached to
        // a host, so the launch is skipped if the user has left before the room callback arrives.
        if (isAdded()) {
            startActivity(intent);
        }

    }

    /**
     * 加入完整音视频房间
     *
     * @param roomId
     */
    private void joinRoom(String roomId, int mirrorType) {
        // The RTC engine reports success or failure to JoinRoomCallback, which keeps this
        // fragment, the room id and the mirror type for the next step.
        RongRTCEngine.getInstance().joinRoom(roomId, new JoinRoomCallback(this, roomId, mirrorType));
    }

    /**
     * For ttx_stream or zero_stream it offers only mileage, trajectory and navigation; any other
     * type adds photo first, then live video, then preview. Vehicle information and warning
     * messages are always appended, and OBD only when its interval is nonzero. Example: dvrType
     * unset (default "quart_stream") with a stream count of 2 and an AppPrefs dvr type outside the
     * three listed gives photo, mileage, trajectory, navigation, front, post, preview, vehicle
     * info, warnings: nine items, three full grid rows.
     */
    final List<HomeBean> buildMenuItems() {
        List<HomeBean> lists = new ArrayList<>();
        String streamType = (String) SharedPrefsUtils.getPreference(getActivity(), "dvrType", "quart_stream");
        Logger.prependCallerInfo("getLists----dvrType=" + streamType);
        if ("ttx_stream".equals(streamType) || "zero_stream".equals(streamType)) {
            lists.add(new HomeBean(R.mipmap.contr2, getString(R.string.home_mileage_btn), false));
            lists.add(new HomeBean(R.mipmap.contr3, getString(R.string.home_trajectory_str), false));
            lists.add(new HomeBean(R.mipmap.contr5, getString(R.string.home_navigation_str), false));

        } else {
            lists.add(new HomeBean(R.mipmap.contr4, getString(R.string.on_photo), false));
            lists.add(new HomeBean(R.mipmap.contr2, getString(R.string.home_mileage_btn), false));
            lists.add(new HomeBean(R.mipmap.contr3, getString(R.string.home_trajectory_str), false));
            lists.add(new HomeBean(R.mipmap.contr5, getString(R.string.home_navigation_str), false));
            // A stream count of 4 or 0, or one of the three listed dvr types, gets a single
            // combined live-video entry; any other count splits it into two separate entries.
            if (AppPrefs.getStreamCount() == 4 || AppPrefs.getStreamCount() == 0 || "two_stream".equals(AppPrefs.getDvrType()) || "dual_stream".equals(AppPrefs.getDvrType()) || "one_stream".equals(AppPrefs.getDvrType())) {
                lists.add(new HomeBean(R.mipmap.contr6, getString(R.string.real_time_video), false));
            } else {
                lists.add(new HomeBean(R.mipmap.contr6, getString(R.string.home_frontVideo_str), false));
                lists.add(new HomeBean(R.mipmap.contr6, getString(R.string.home_postVideo_str), false));
            }
            lists.add(new HomeBean(R.mipmap.contr6, getString(R.string.home_videopreview_str), false));

        }
        lists.add(new HomeBean(R.mipmap.contr6, getString(R.string.home_vehicle_information_str), false));
        // The warning entry's badge flag is true once the collision and low-voltage counts add up
        // to more than zero.
        int warnCount = AppPrefs.getPointCollision() + AppPrefs.getPointLowVoltage();
        lists.add(new HomeBean(R.mipmap.contr6, getString(R.string.warn_message), warnCount > 0));
        if (0 != AppPrefs.getObdInterval()) {
            lists.add(new HomeBean(R.mipmap.contr7, getString(R.string.home_obd), false));
        }
        return lists;
    }

    /**
     * The ACC text is chosen only when the stored car status is 1; any other status shows the
     * "leave" text. The address is then looked up from the stored coordinates.
     */
    final void updateCarStatus() {
        int carStatus = AppPrefs.getCarStatus();
        String carAcc = AppPrefs.getCarAcc();
        float longitude = AppPrefs.getLongitude();
        float latitude = AppPrefs.getLatitude();
        if (carStatus == 1) {
            if (carAcc.equals("1")) {
                accTV.setText(getString(R.string.home_acc_status_start));
            } else {
                accTV.setText(getString(R.string.home_acc_status_stop));
            }
        } else {
            accTV.setText(getString(R.string.leave));
        }
        locateAddress(latitude, longitude);
    }

    /**
     * Dispatches by comparing the item's label with the same string resources buildMenuItems used,
     * so a label changed there must be changed here too. The CAMERA, dvrType and PROJECTVERSION
     * defaults (1000, "two_front", "009") apply when those preferences are unset; the dvrType
     * default differs from the "quart_stream" default in buildMenuItems.
     */
    @Override
    public void onHomeItemSelected(HomeBean item) {
        serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        int statusCard = (int) SharedPrefsUtils.getPreference(getActivity(), "CAMERA", 1000);
        String dvrType = (String) SharedPrefsUtils.getPreference(getActivity(), "dvrType", "two_front");
        String projectVersion = (String) SharedPrefsUtils.getPreference(getActivity(), "PROJECTVERSION", "009");
        int carStatus = AppPrefs.getCarStatus();
        Logger.warn("CAMERA--->" + statusCard);
        Logger.warn("DVRTYPE--->" + dvrType);
        // An empty serial number means no device is bound, so every entry leads to the confirm
        // dialog instead.
        if (serialNo.equals("") || serialNo == null) {
            showConfirmDialog();
        } else {
            // Network is checked first with a toast; a failed device-enabled check returns with no
            // feedback from this method.
            if (NetworkUtils.isConnected(context)) {
                if (!AppPrefs.checkDeviceEnabled(context)) {
                    return;
                }
            } else {
                ToastUtils.show(CardApplication.getInstance(), getString(R.string.check_network));
                return;
            }

            if (item.getImgName().equals(getString(R.string.on_photo))) {
                // The same stream condition that yields the single live-video entry chooses the
                // alternative photo screen.
                if (AppPrefs.getStreamCount() == 4 || AppPrefs.getStreamCount() == 0 || "dual_stream".equals(dvrType) || "two_stream".equals(dvrType) || "one_stream".equals(AppPrefs.getDvrType())) {
                    ActivityUtils.launchActivity(context, Photograph010Activity.class);
                } else {
                    ActivityUtils.launchActivity(context, PhotographActivity.class);
                }
            } else if (item.getImgName().equals(getString(R.string.home_mileage_btn))) {
                ActivityUtils.launchActivity(context, MileageActivity.class);
            } else if (item.getImgName().equals(getString(R.string.home_trajectory_str))) {
                ActivityUtils.launchActivity(context, MainMapActivity.class);
            } else if (item.getImgName().equals(getString(R.string.home_navigation_str))) {
                ActivityUtils.launchActivity(context, NavigationActivity.class);
            } else if (item.getImgName().equals(getString(R.string.home_frontVideo_str))) {

                // A car status of 0 blocks every video entry with the offline toast.
                if (carStatus != 0) {
                    // 1000 is the CAMERA preference's default, so when nothing is stored the
                    // request for channel 1 is sent without further camera checks.
                    if (statusCard == 1000) {
                        //发生视频请求
                        long now = System.currentTimeMillis();
                        if (now - lastClickTime <= CLICK_INTERVAL) {
                            return;
                        }
                        lastClickTime = now;
                        progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.loading) + "\n" + getString(R.string.make_sure_network_conn), true);
                        presenter.startLiveRequest(new RequestVideoLiveBean(serialNo, 1));
                        return;
                    } else {
                        if (statusCard == 0) {
                            ToastUtils.show(getActivity(), getString(R.string.video_error));
                            return;
                        }
                        // The request is refused only when statusCard is 1 and the device matches:
                        // for dvrType "undefine" when projectVersion contains "006", otherwise
                        // when dvrType contains "two_back". Example: dvrType "two_back_a" with
                        // statusCard 1 shows video_error; with statusCard 2 the request goes out.
                        if (dvrType.equals("undefine") ? !projectVersion.contains("006") || statusCard != 1 : !dvrType.contains("two_back") || statusCard != 1) {
                            long now = System.currentTimeMillis();
                            if (now - lastClickTime <= CLICK_INTERVAL) {
                                return;
                            }
                            lastClickTime = now;
                            progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.loading) + "\n" + getString(R.string.make_sure_network_conn), true);
                            presenter.startLiveRequest(new RequestVideoLiveBean(serialNo, 1));
                            return;
                        } else {
                            ToastUtils.show(getActivity(), getString(R.string.video_error));
                            return;
                        }
                    }
                } else {
                    ToastUtils.show(CardApplication.getInstance(), getString(R.string.home_card_online_status));//离线状态无法进入
                }

            } else if (item.getImgName().equals(getString(R.string.home_postVideo_str))) {

                if (carStatus != 0) {
                    if (statusCard == 1000) {
                        //发生视频请求
                        long now = System.currentTimeMillis();
                        if (now - lastClickTime <= CLICK_INTERVAL) {
                            return;
                        }
                        lastClickTime = now;

                        progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.loading) + "\n" + getString(R.string.make_sure_network_conn), true);
                        presenter.startLiveRequest(new RequestVideoLiveBean(serialNo, 2));
                        return;
                    } else {
                        if (statusCard == 0) {
                            ToastUtils.show(getActivity(), getString(R.string.video_error));
                            return;
                        }

                        // Mirrors the front-video check for channel 2: refusal needs statusCard 1
                        // and either projectVersion containing "009" (for "undefine") or dvrType
                        // containing "two_front".
                        if (dvrType.equals("undefine") ? !projectVersion.contains("009") || statusCard != 1 : !dvrType.contains("two_front") || statusCard != 1) {
                            long now = System.currentTimeMillis();
                            if (now - lastClickTime <= CLICK_INTERVAL) {
                                return;
                            }
                            lastClickTime = now;
                            progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.loading) + "\n" + getString(R.string.make_sure_network_conn), true);
                            presenter.startLiveRequest(new RequestVideoLiveBean(serialNo, 2));
                            return;
                        } else {
                            ToastUtils.show(getActivity(), getString(R.string.video_error));
                        }

                    }
                } else {
                    ToastUtils.show(CardApplication.getInstance(), getString(R.string.home_card_online_status));//离线状态无法进入
                }

            } else if (item.getImgName().equals(getString(R.string.real_time_video))) {

                // The combined entry skips the camera-status checks and always requests channel 1.
                if (carStatus != 0) {
                    //发生视频请求
                    long now = System.currentTimeMillis();
                    if (now - lastClickTime <= CLICK_INTERVAL) {
                        return;
                    }
                    lastClickTime = now;
                    progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.loading) + "\n" + getString(R.string.make_sure_network_conn), true);
                    presenter.startLiveRequest(new RequestVideoLiveBean(serialNo, 1));
                    return;
                } else {
                    ToastUtils.show(CardApplication.getInstance(), getString(R.string.home_card_online_status));//离线状态无法进入
                }

            } else if (item.getImgName().equals(getString(R.string.home_videopreview_str))) {

                if (carStatus != 0) {
                    ActivityUtils.launchActivity(context, PreviewActivity.class);
                } else {
                    ToastUtils.show(CardApplication.getInstance(), getString(R.string.home_card_online_status));//离线无法进入
                }

            } else if (item.getImgName().equals(getString(R.string.home_vehicle_information_str))) {
                ActivityUtils.launchActivity(context, CardInfoActivity.class);
            } else if (item.getImgName().equals(getString(R.string.warn_message))) {
                ActivityUtils.launchActivity(context, WarnMessageActivity.class);
            } else if (item.getImgName().equals(getString(R.string.home_obd))) {
                ActivityUtils.launchActivity(context, ObdActivity.class);
            }
        }
    }


    /**
     * A null or empty serial number sets all three fields to "not bound" and leaves the menu and
     * the cache untouched. Otherwise the ACC text uses the online flag and ACC value, and the
     * address and menu are refreshed.
     */
    @Override
    public void showIndex(IndexBean indexBean) {
        Logger.warn("<----------接收到更新主页广播------------>");
        if (indexBean.getSerNo() == null || indexBean.getSerNo().equals("")) {
            sernoTV.setText(getString(R.string.home_not_binding));
            addressTV.setText(getString(R.string.home_not_binding));
            accTV.setText(getString(R.string.home_not_binding));
        } else {
            sernoTV.setText(indexBean.getSerNo());
            if (indexBean.getOnline() == 1) {
                if (indexBean.getAcc().equals("1")) {
                    accTV.setText(getString(R.string.home_acc_status_start));
                } else {
                    accTV.setText(getString(R.string.home_acc_status_stop));
                }
            } else {
                accTV.setText(getString(R.string.leave));
            }
            locateAddress(indexBean.getLat(), indexBean.getLng());
            adapter.replaceItems(buildMenuItems());

            Logger.warn("开始存储主页数据");
            IndexDao indexDao = new IndexDao();
            // A fixed id of 0 makes insertOrReplace overwrite one row, which is the first row that
            // onResume and showVideoAlert read back.
            indexDao.setId(Long.valueOf(0));
            indexDao.setAcc(indexBean.getOnline());
            indexDao.setCarId(indexBean.getCarId());
            indexDao.setCarNo(indexBean.getCarNo());
            indexDao.setLat(indexBean.getLat());
            indexDao.setLng(indexBean.getLng());
            indexDao.setSerNo(indexBean.getSerNo());
            //存下主页的数据，为了离线后使用
            DatabaseProvider.getTrafficDao().insertOrReplace(indexDao);
        }


    }


    @Override
    public void showVideoLiveError(String msg) {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (msg.equals(getString(R.string.not_admin_str))) {
            ToastUtils.show(CardApplication.getInstance(), getString(R.string.start_relogin));
            ActivityUtils.relaunchActivity(CardApplication.getInstance(), LoginActivity.class);
        } else {
            ToastUtils.show(CardApplication.getInstance(), msg);
        }
    }

    @Override
    public void showVideoResult(String rid, int mirror) {
        roomId = rid;
        Logger.warn("video success roomId--->" + rid + "\n mirrorType--->" + mirror);
        Logger.warn("<----------当前摄像头支持实时视频，开始跳转界面------------>");
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        joinRoom(rid, mirror);


    }

    @Override
    public void onRefresh() {
        presenter.startPlayback();
    }

    @Override
    protected void releaseResources() {
        unbinder.unbind();
    }

    @Override
    public void onVideoCode(int code_) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_main;
    }

    @Override
    public void onVideoStatus(int status) {
        if (status == 301) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "car_status", 0);
            updateCarStatus();
        }
    }

    @Override
    protected void initViews() {
        titleView.setTitle(getString(R.string.home));
        presenter = new CommandPresenter(this);
        presenter.startPlayback();
        commandPresenter = new CommandPresenter(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wwc2.chanded_home.ACTION");
        intentFilter.addAction("wwc2.Action_ACTION_UNBIND.com");
        intentFilter.addAction("wwc2.Action_ACC.com");//获取ACC广播
        intentFilter.addAction("wwc2.car_status_refresh");
        intentFilter.addAction("wwc2.warn_message");

        getActivity().registerReceiver(statusReceiver, intentFilter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        isDetached = false;
    }

    @OnClick({R.id.btn_refresh})
    public void onClickBtn(View v) {
        serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        if (!NetworkUtils.isConnected(CardApplication.getInstance())) {
            ToastUtils.show(CardApplication.getInstance(), getString(R.string.check_network));
            return;
        }
        if (TextUtils.isEmpty(serialNo)) {
            showConfirmDialog();
            return;
        }
        if (v.getId() == R.id.btn_refresh) {
            /**
             * 主页车机状态刷新，两次点击间隔需超过1秒，10s后超时
             */
            long now = System.currentTimeMillis();
            if (now - lastClickTime > CLICK_INTERVAL) {
                lastClickTime = now;
                // Placeholder texts stay until the status reply or the timeout replaces them.
                accTV.setText(getString(R.string.home_geting_acctv));
                addressTV.setText(getString(R.string.locationIng));
                commandPresenter.issueCommand(new RequestIssueCmdBean(serialNo, 1));
                // Removing before posting keeps one pending timeout. Without it, refreshes 2 s
                // apart would leave the first one firing 8 s after the second.
                timeoutHandler.removeCallbacks(timeoutRunnable);
                timeoutHandler.postDelayed(timeoutRunnable, 10_000L);
            }

        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is bound here; the unbinder is kept so
        // releaseResources can undo it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        Logger.warn("------Home onDetach---------" + roomId);
        isDetached = true;
        // The room is quit only if one was joined. roomId starts as "" and is set only by
        // showVideoResult.
        if (!TextUtils.isEmpty(roomId))
            RongRTCEngine.getInstance().quitRoom(roomId, new KickedOutCallback(this));
        // Unregisters the receiver registered in initViews, using the host activity while it is
        // still reachable.
        if (statusReceiver != null)
            getActivity().unregisterReceiver(statusReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.warn("onResume-------");
        isDetached = false;
        adapter.replaceItems(buildMenuItems());
        if (!NetworkUtils.isConnected(CardApplication.getInstance())) {
            Logger.warn("无网络");
            ToastUtils.show(CardApplication.getInstance(), getString(R.string.check_network));
            List<IndexDao> lists = DatabaseProvider.getTrafficDao().loadAll(IndexDao.class);
            if (lists != null && lists.size() > 0) {
                sernoTV.setText(lists.get(0).getSerNo());
                accTV.setText(getString(R.string.home_geting_acctv));
                locateAddress(lists.get(0).getLat(), lists.get(0).getLng());
            }
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置背景图片
        scrollView.setHeader(ivBgHead);
        scrollView.setOnTurnListener(this);

        adapter = new HomeAdapter(getActivity(), this);
        mRecyclerView.setAdapter(adapter);
        CustomGridLayoutManager manager = new CustomGridLayoutManager(getActivity(), 3);
        // Grid scrolling is turned off so only the outer pull view scrolls.
        manager.setScrollEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new SplitLineDecoration(getActivity()));
        adapter.replaceItems(buildMenuItems());
    }

    @Override
    public void showVideoAlert(String msg) {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (msg.equals(CardApplication.getInstance().getString(R.string.not_admin_str))) {
            Logger.warn(msg);
        } else {
            if (isAdded())
                ToastUtils.show(CardApplication.getInstance(), msg);
            List<IndexDao> lists = DatabaseProvider.getTrafficDao().loadAll(IndexDao.class);
            if (isAdded() && lists != null && lists.size() > 0) {
                sernoTV.setText(lists.get(0).getSerNo());
                accTV.setText(getString(R.string.home_geting_acctv));
                locateAddress(lists.get(0).getLat(), lists.get(0).getLng());
            }
        }

    }


}
