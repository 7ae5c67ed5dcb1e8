/*
 * Runs the main screen: a bottom tab bar that switches four fragments, a drawer listing the bound
 * car cards, and the receiver for Rong IM messages. onCreate binds the views, creates the
 * presenters and restores the selected tab. When launched with logintype "splash" while online, it
 * connects to Rong with the token saved in preferences. Each incoming text message is parsed as
 * JSON, and its type field routes it to an in-app broadcast, a preference update, a warning
 * notification or the shared notice queue. Queued sentry-mode notices come from push type 30 or
 * from the unfinished-notice query. They are shown as confirmation dialogs.
 */
package com.selvelix.trafficmove.ui;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.adapter.CarCardAdapter;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.CarEnabledBean;
import com.selvelix.trafficmove.bean.CarStatusRefreshBean;
import com.selvelix.trafficmove.bean.CardDetailsBean;
import com.selvelix.trafficmove.bean.LoginBean;
import com.selvelix.trafficmove.bean.NoticeBean;
import com.selvelix.trafficmove.bean.RongyunDataBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.UnfinishedNoticeBean;
import com.selvelix.trafficmove.bean.VideoResultBean;
import com.selvelix.trafficmove.bean.queue.QueueUtils;
import com.selvelix.trafficmove.bean.request.RequestRebuildBean;
import com.selvelix.trafficmove.contract.CardDetailsContract;
import com.selvelix.trafficmove.contract.LoginContract;
import com.selvelix.trafficmove.contract.ParamContract;
import com.selvelix.trafficmove.contract.UnfinishedNoticeContract;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.presenter.AccountPresenter;
import com.selvelix.trafficmove.presenter.BindCarPresenter;
import com.selvelix.trafficmove.presenter.ParamPresenter;
import com.selvelix.trafficmove.presenter.UnfinishedNoticePresenterImpl;
import com.selvelix.trafficmove.ui.activity.PreviewListActivity;
import com.selvelix.trafficmove.ui.fragment.CarEyeFragment;
import com.selvelix.trafficmove.ui.fragment.HomeFragment;
import com.selvelix.trafficmove.ui.fragment.LocationFragment;
import com.selvelix.trafficmove.ui.fragment.MeFragment;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.NotificationHelper;
import com.selvelix.trafficmove.utils.RongConnectManager;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.ContentStatusView;
import com.selvelix.trafficmove.view.DividerDecoration;
import com.selvelix.trafficmove.view.FaultItemDecoration;
import com.selvelix.trafficmove.view.TitleView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.android.dialog.fragment.CustomDialog;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements CardDetailsContract.CardDetailsView, RongIMClient.OnReceiveMessageListener, LoginContract.LoginView, LoginContract.TokenView, ParamContract.SetParamView, UnfinishedNoticeContract.UnfinishedNoticeView {

    private static final String TAG = "MainActivity";

    @BindView(R.id.csv)
    ContentStatusView csv;

    /**
     * Tags for the tab fragments, indexed 0 to 3 in the same order as createFragment.
     * switchFragment and hideCurrentFragment find fragments by these tags, so the two orders must
     * stay in step.
     */
    private ArrayList<String> fragmentTags;
    /**
     * The activity's own list of bound cars. setBindCars clears and refills it each time the
     * presenter reports, so the same list object stays in place.
     */
    List<CardDetailsBean> cardDetails = new ArrayList<>();
    @BindView(R.id.rg_tabs)
    RadioGroup radioGroup;
    /**
     * Static tab index that checkRadioButton uses to pick the radio button to check. initData sets
     * it to the same value as currIndex.
     */
    static int tabIndex;
    private FragmentManager fragmentManager;
    /**
     * Static index of the tab whose fragment is shown. It is saved in onSaveInstanceState under
     * KEY_CURR_INDEX and read back in initData. Being static, it also survives between activity
     * objects in the same process.
     */
    static int currIndex;
    private static final String KEY_CURR_INDEX = "currIndex";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    CardDetailsContract.CardDetailsPresenter homePresenter;
    LoginContract.LoginPresenter tokenPresenter;//登陆
    /**
     * A second AccountPresenter, separate from tokenPresenter. ConnectionStatusHandler calls its
     * onLogout when the account is kicked offline.
     */
    AccountPresenter accountPresenter;
    ParamContract.SetParamPresenter carPresenter;
    /**
     * Set in onCreate. onDestroy clears it only while it still points to that same activity, so a
     * newer MainActivity is not wiped by an older one being destroyed.
     */
    public static MainActivity instance;

    private String pendingValue;
    private String defaultText = "";

    private CarCardAdapter adapter;
    UnfinishedNoticeContract.UnfinishedNoticePresenter cardPresenter;//查询未处理的通知

    /**
     * Registers a notification channel with the application-wide NotificationManager.
     * NotificationChannel exists only from API 26, which the TargetApi annotation marks, so any
     * call must be guarded by an SDK level check.
     */
    @TargetApi(26)
    private static void createChannel(String id, String name, int importance) {

        NotificationChannel channel = new NotificationChannel(id, name, importance);
        NotificationManager nm = (NotificationManager) CardApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(channel);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it and throws if a required one is absent.
        setContentView(R.layout.view_main_layout);
        ButterKnife.bind(this);
        instance = this;
        fragmentManager = getSupportFragmentManager();

        // The presenters are created before initViews. The refresh listener registered there calls
        // homePresenter.
        homePresenter = new BindCarPresenter(this);
        tokenPresenter = new AccountPresenter(this);
        accountPresenter = new AccountPresenter(this);
        carPresenter = new ParamPresenter(this);
        cardPresenter = new UnfinishedNoticePresenterImpl(this);
        initViews();
        initData(savedInstanceState);
        setTabListener();
        // The launching intent must carry extras with a "logintype" string. A missing bundle or
        // key throws here or at the equals call below.
        String loginType = getIntent().getExtras().getString("logintype");
        Logger.warn("loginType--------->" + loginType);
        RongIMClient.getInstance();
        // Registers this activity for incoming Rong messages. onDestroy removes the registration,
        // but only while this is still the current instance.
        RongIMClient.setOnReceiveMessageListener(this);
        if (loginType.equals("splash")) {
            Logger.warn("开始连接融云--->");
            // The Rong token comes from preferences under "RyToken", with an empty string as the
            // default.
            String rongToken = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "RyToken", "");
            Logger.warn("开始连接融云 rongToken--->");
            if (!NetworkUtils.isConnected(CardApplication.getInstance())) {
                ToastUtils.show(CardApplication.getInstance(), getString(R.string.check_network));
                // When offline, this early return also skips registering the connection status
                // listener and resetting the preview download state below.
                return;
            }
            // A new RongConnectManager is passed as the callback for the connection attempt.
            RongConnectManager.getInstance().connect(rongToken, new RongConnectManager());
        }

        // Registered last, after the optional connect, and only when the offline return above was
        // not taken.
        RongIMClient.setConnectionStatusListener(new ConnectionStatusHandler(this));
        PreviewListActivity.resetDownloadState();
    }

    /**
     * Handles each Rong message on the receive listener. Only TextMessage content is processed;
     * any other content is ignored. The text is parsed as JSON into RongyunDataBean, and its
     * integer type picks one branch. Types with no branch are dropped silently. Every path returns
     * false.
     */
    @Override
    public boolean onReceived(Message message, int i) {
        Logger.warn("service onReceived -->");
        MessageContent messageContent = message.getContent();

        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            String value = textMessage.getContent();
            Logger.warn("service onReceived -->" + value);
            try {
                Logger.warn("----------type--------");
                // Malformed JSON throws JSONException, which the catch below logs, so the message
                // is dropped.
                JSONObject json = new JSONObject(value);
                RongyunDataBean rongyunDataBean = JsonUtils.fromJson(json, RongyunDataBean.class);
                // Type 1 forwards the whole parsed bean as the "pushContent" extra.
                if (rongyunDataBean.getType() == 1) {
                    Intent intent = new Intent();
                    intent.setAction("com.selvelix.trafficmove.ACTION_RONGYUNDATA");
                    intent.putExtra("pushContent", rongyunDataBean);
                    sendAppBroadcast(intent);
                } else if (rongyunDataBean.getType() == 2) {//获取视频列表
                    String commandStr = rongyunDataBean.getData().getCommand();
                    // The command must have at least three comma-separated fields. For "a,b,c",
                    // commandStrs[2] is "c", sent under the extra key "1". Fewer fields throw
                    // ArrayIndexOutOfBoundsException, which the JSONException handler does not
                    // catch.
                    String[] commandStrs = commandStr.split(",");
                    Intent intent = new Intent();
                    intent.setAction("com.selvelix.trafficmove.ACTION_RONGYUNDATA_VIDEOLIST");
                    intent.putExtra("pushContent_VIDEOLIST", rongyunDataBean.getData().getMsg());
                    intent.putExtra("1", commandStrs[2]);
                    sendAppBroadcast(intent);
                } else if (rongyunDataBean.getType() == 3) {
                    // Here the code is compared as a string. Code "0" sends nothing, and any other
                    // code broadcasts the message text as video feedback.
                    if (rongyunDataBean.getData().getCode().equals("0")) {
                        // code "0": no feedback broadcast
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("wwc2.video_feedback");
                        intent.putExtra("wwc2.video_feedback", rongyunDataBean.getData().getMsg());
                        sendAppBroadcast(intent);
                    }
                } else if (rongyunDataBean.getType() == 4) {
                    Intent intent = new Intent();
                    intent.setAction("wwc2.ACTION_NET.com");
                    // Type 4 forwards the data code as "net_code".
                    intent.putExtra("net_code", rongyunDataBean.getData().getCode());

                    sendAppBroadcast(intent);
                } else if (rongyunDataBean.getType() == 5) {//播放完毕的指令
                    Logger.warn("播放完毕.............");
                    Intent intent = new Intent();
                    intent.setAction("wwc2.VIDEO_COMPLETE.com");
                    sendAppBroadcast(intent);
                } else if (rongyunDataBean.getType() == 6) {//acc
                    Intent intent = new Intent();
                    intent.setAction("wwc2.Action_ACC.com");
                    // Type 6 forwards the online value as "acc_data".
                    intent.putExtra("acc_data", rongyunDataBean.getData().getOnline());
                    sendAppBroadcast(intent);
                } else if (rongyunDataBean.getType() == 7 || rongyunDataBean.getType() == 12) {
                    if (rongyunDataBean.getType() == 7) {//碰撞报警消息type7   断电type 12
                        int Point = AppPrefs.getPointCollision();
                        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "point_collision", Point + 1);
                    } else {
                        int Point1 = AppPrefs.getPointLowVoltage();
                        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "point_lowVoltage", Point1 + 1);
                    }

                    Intent intent = new Intent();
                    intent.setAction("wwc2.warn_message");
                    sendAppBroadcast(intent);
                    // Shows a system warning notification built from the same bean, after the
                    // broadcast has gone out.
                    NotificationHelper.showWarningNotification(this, rongyunDataBean);
                } else if (rongyunDataBean.getType() == 25) {

                    // Type 25 parses the same JSON again as VideoResultBean. Code 2 sends the
                    // delete-answer broadcast. Codes 0 and 1 send the delete-ok broadcast, with
                    // the code as "video_delete_status". Any other code sends nothing.
                    VideoResultBean videoResultBean = JsonUtils.fromJson(json, VideoResultBean.class);
                    Logger.warn("接收到删除视频结果。。。。" + videoResultBean.getData().getCode() + "  唯一码:" + videoResultBean.getFlowId());
                    if (videoResultBean.getData().getCode() == 2) {
                        Intent intent = new Intent();
                        intent.setAction("com.selvelix.trafficmove.ACTION_RONGYUNDATA_DELETE_ANSWER");

                        sendAppBroadcast(intent);
                    } else if (videoResultBean.getData().getCode() == 0 || videoResultBean.getData().getCode() == 1) {
                        Intent intent = new Intent();
                        intent.setAction("com.selvelix.trafficmove.ACTION_RONGYUNDATA_DELETE_ISOK");
                        intent.putExtra("video_delete_status", videoResultBean.getData().getCode());
                        sendAppBroadcast(intent);

                    }
                } else if (rongyunDataBean.getType() == 26) {
                    CarStatusRefreshBean carStatusRefreshBean = JsonUtils.fromJson(json, CarStatusRefreshBean.class);
                    // Only code 0 updates anything. It sets "car_status" to 1 and stores the ACC
                    // value as a string.
                    if (carStatusRefreshBean.getData().getCode() == 0) {
                        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "car_status", 1);
                        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "car_Acc", String.valueOf(carStatusRefreshBean.getData().getAcc()));

                        float lng = carStatusRefreshBean.getData().getLng();
                        float lat = carStatusRefreshBean.getData().getLat();
                        // A coordinate of exactly 0.0 is not stored, so the last saved position
                        // stays in place. For example, lng 0.0 with lat 31.2 updates only the
                        // latitude.
                        if (lng != 0.00f) {
                            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "longitude", lng);
                        }
                        if (lat != 0.00f) {
                            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "latitude", lat);
                        }
                        Intent intent = new Intent("wwc2.car_status_refresh");
                        sendAppBroadcast(intent);
                    }
                }else if (rongyunDataBean.getType()==30){//通知
                    // Type 30 keeps the raw JSON object in a NoticeBean, queues it and shows just
                    // one queued notice (shouldLoop false). That may be an older notice at the
                    // head of the queue.
                    NoticeBean noticeBean = new NoticeBean();
                    noticeBean.setType(rongyunDataBean.getType());
                    noticeBean.setObject(json);
                    QueueUtils.getInstance().unfinishedNoticeQueue.offer(noticeBean);
                    showUnfinishedNotices(false);
                }


            } catch (JSONException e) {
                // Only JSONException is caught here. Runtime exceptions from the branches above
                // propagate out of onReceived.
                e.printStackTrace();
                Logger.warn("onReceived JSONException--->" + e.toString());
            }
        }

        return false;
    }

    /**
     * Every broadcast from this activity goes through here. setPackage limits delivery to
     * receivers in this app's own package.
     */
    private void sendAppBroadcast(Intent intent) {
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * 显示停车守卫通知
     */
    private void showUnfinishedNotices(boolean shouldLoop) {

        // Nothing happens if the shared queue does not exist.
        if (QueueUtils.getInstance().unfinishedNoticeQueue == null) return;
        if (QueueUtils.getInstance().unfinishedNoticeQueue.size() > 0) {
            // poll removes the head notice, whether or not it ends up shown. Notices of any type
            // other than 30 are discarded without a dialog.
            NoticeBean noticeBean = QueueUtils.getInstance().unfinishedNoticeQueue.poll();
            if (noticeBean != null && noticeBean.getType() == 30) {//停车守卫
                CarEnabledBean carEnabledBean = JsonUtils.fromJson(noticeBean.getObject(), CarEnabledBean.class);
                Logger.warn("carEnabledBean ---> " + carEnabledBean.toString());
                // A dialog appears only when the notice's serial number equals the saved serial
                // number; notices for other devices are dropped.
                if (carEnabledBean.getData().getSerNo() != null && carEnabledBean.getData().getSerNo().equals(AppPrefs.getSerialNo())) {
                    // The message shows sentry mode as open when enabled is 1 and closed
                    // otherwise. Confirm passes the bean to MainEnableToggleListener, and cancel
                    // goes to MainDialogDismissListener. The dialog cannot be dismissed by back or
                    // outside touch.
                    CustomDialog.CustomDialogBuilder enableCarDialog = CustomDialog.createBuilder(this, getSupportFragmentManager())
                            .setTitle(getString(R.string.notice))
                            .setMessage("\"" + getString(R.string.sentry_mode) + "\" " + (carEnabledBean.getData().getEnabled() == 1 ? getString(R.string.open) : getString(R.string.close)))
                            .setNegativeButtonText(getString(R.string.settings_text_cancel))
                            .setPositiveButtonText(getString(R.string.settings_text_confirm))
                            .setNegativeTextColor(getResources().getColor(R.color.gray))
                            .setPositiveTextColor(getResources().getColor(R.color.oranger))
                            .setPositiveButtonListener(new MainEnableToggleListener(this, carEnabledBean))
                            .setNegativeButtonListener(new MainDialogDismissListener(this))
                            .setCancelable(false);
                    // showAllowingStateLoss lets the dialog show even after the activity's state
                    // has been saved, for example when a push arrives while the screen is in the
                    // background.
                    enableCarDialog.showAllowingStateLoss();
                }
            }
        }
        // When looping, the method recurses once per remaining notice and drains the queue. With 3
        // queued it runs three times, and each call can open its own dialog, so several dialogs
        // may stack.
        if (shouldLoop && QueueUtils.getInstance().unfinishedNoticeQueue.size() > 0) showUnfinishedNotices(true);
    }

    @Override
    public void showSetSuccess() {
    }

    @Override
    public void showSetError(int code, String msg) {
    }

    @Override
    public void showUnfinishedNotice(UnfinishedNoticeBean bean) {
        Logger.warn("MainActivity queryUnfinishedNoticeSuccess -------> " + bean.toString());
        int total = bean.getTotal();
        // A total of zero or less queues nothing and opens no dialogs.
        if (total > 0) {
            List<UnfinishedNoticeBean.ItemData> list = bean.getList();
            // The loop runs to getTotal() or the list size, whichever is smaller.
            int count = Math.min(total, list.size());
            // For example, total 5 with a 3-item list queues 3 notices, each keeping the push type
            // and the raw push content.
            for (int index = 0; index < count; ++index) {
                NoticeBean noticeBean = new NoticeBean();
                noticeBean.setType(list.get(index).getPushType());
                noticeBean.setObject(list.get(index).getPushContent());
                QueueUtils.getInstance().unfinishedNoticeQueue.offer(noticeBean);
            }
            // Drains the whole queue, including any notices queued earlier by pushes.
            showUnfinishedNotices(true);
        }
    }

    private void initData(Bundle savedInstanceState) {
        fragmentTags = new ArrayList<>(Arrays.asList("HomeFragment", "LocationFragment", "CarEyeFragment", "MeFragment"));
        // Tab 0 (home) is the default when there is no saved state.
        tabIndex = currIndex = 0;
        if (savedInstanceState != null) {
            // After recreation, the fragment manager already holds the earlier fragments under
            // their tags. The saved index picks which one to use, and the fragment at that index
            // is hidden before switchFragment runs.
            tabIndex = currIndex = savedInstanceState.getInt(KEY_CURR_INDEX);
            hideCurrentFragment();
        }
        switchFragment();

        if (NetworkUtils.isConnected(CardApplication.getInstance())) {
            // The first page load runs as background work only when the network is up; offline, it
            // is only logged.
            CardApplication.postWork(new MainPageLoader(this));
        } else {
            Logger.warn("无网络 getBindCar--->");
        }

    }


    /**
     * Maps a tab index to a new fragment in fragmentTags order. Any index outside 0 to 3 returns
     * null, which switchFragment would then dereference, so currIndex must stay in that range.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new LocationFragment();
            case 2:
                return new CarEyeFragment();
            case 3:
                return new MeFragment();
            default:
                return null;
        }
    }

    private void hideCurrentFragment() {
        // Uses the current value of currIndex, so it must run after currIndex has been restored.
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(MainActivity.currIndex));
        if (fragment != null) {
            // Plain commit, unlike switchFragment's commitAllowingStateLoss, so this must run
            // before the state is saved.
            fragmentManager.beginTransaction().hide(fragment).commit();
        }
    }

    private void initViews() {
        titleView.setTitle(getString(R.string.my_auto));
        // Top padding equal to the status bar height pushes the title below the status bar.
        titleView.setPadding(0, getStatusBarHeight(), 0, 0);
        // The drawer listener redraws the card list whenever the drawer closes.
        mDrawerLayout.addDrawerListener(new DrawerStateListener(this));
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, DividerItemDecoration.VERTICAL, 2, getResources().getColor(R.color.colorDivider)));

        // The adapter gets a CarListCallback for its card events.
        adapter = new CarCardAdapter(this, new CarListCallback(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new FaultItemDecoration(this));
        recyclerView.setHasFixedSize(true);
        // Pull-to-refresh reloads the bound cars through homePresenter.
        srl.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Called by DrawerStateListener after the drawer closes, so the list shows the adapter's
     * current items.
     */
    final void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks the radio button that matches tabIndex; a value outside 0 to 3 checks nothing. A
     * programmatic check also notifies the group's change listener set in setTabListener.
     */
    final void checkRadioButton(){
        if (tabIndex == 0) {
            RadioButton butHome = (RadioButton) findViewById(R.id.rb_home);
            butHome.setChecked(true);
        }
        if (tabIndex == 1) {
            RadioButton butLocation = (RadioButton) findViewById(R.id.rb_location);
            butLocation.setChecked(true);
        }
        if (tabIndex == 2) {
            RadioButton butControl = (RadioButton) findViewById(R.id.rb_control);
            butControl.setChecked(true);
        }
        if (tabIndex == 3) {
            RadioButton butMe = (RadioButton) findViewById(R.id.rb_me);
            butMe.setChecked(true);
        }
    }

    private void setTabListener(){
        radioGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));
    }

    /**
     * Shows the fragment for currIndex. It reuses the fragment found by tag or creates a new one.
     * One transaction hides every added fragment and then shows or adds the target, so the target
     * ends up visible even if it was hidden.
     */
    final void switchFragment(){
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment showFragment = fragmentManager.findFragmentByTag(fragmentTags.get(currIndex));
        if (showFragment == null) {
            showFragment = createFragment(currIndex);
        }

        for (int index = 0; index < fragmentTags.size(); index++) {
            Fragment hideFragment = fragmentManager.findFragmentByTag(fragmentTags.get(index));
            if (hideFragment != null && hideFragment.isAdded()) {
                ft.hide(hideFragment);
            }
        }

        if (showFragment.isAdded()) {
            ft.show(showFragment);
        } else {
            // Added into the fragment container under its tag, so later lookups by tag find and
            // reuse it.
            ft.add(R.id.fragment_container, showFragment, fragmentTags.get(currIndex));
        }

        // commitAllowingStateLoss lets a switch go through even after the state is saved.
        // executePendingTransactions then applies it at once, so the next tag lookup sees the
        // added fragment.
        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    @Override
    protected void onDestroy() {
        // Only the activity still held in instance clears it and the message listener. An older
        // activity destroyed after a newer one was created leaves both alone.
        if (instance == this) {
            instance = null;
            RongIMClient.setOnReceiveMessageListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // close an open drawer first, otherwise fall back to the default behaviour
        if (mDrawerLayout != null) {
            // Only the left drawer is checked, and closeDrawers closes every open drawer. If
            // mDrawerLayout is null, the back press does nothing at all.
            if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                mDrawerLayout.closeDrawers();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible tab so initData can restore it after recreation.
        outState.putInt(KEY_CURR_INDEX, currIndex);
    }

    @Override
    public void showLoginMessage(String msg) {

    }

    @Override
    public void showCardDetails(List<CardDetailsBean> cardDetailsBeans) {
        setBindCars(cardDetailsBeans);
    }

    private void setBindCars(List<CardDetailsBean> cardDetailsBeans) {
        // The list is cleared and refilled, and then the adapter's items are replaced with it.
        cardDetails.clear();
        cardDetails.addAll(cardDetailsBeans);
        adapter.clearItems();
        adapter.addItems(cardDetails);
    }

    @Override
    public void showTokenError(String msg) {
    }

    @Override
    public void showEmpty() {
        Logger.debug("getBindCarError--------------------->");
    }

    @Override
    public void showLoginStatus(String msg, int code) {
        // Online, the presenter's message is shown. Offline, msg is ignored and a generic
        // check-network toast is shown instead.
        if (NetworkUtils.isConnected(CardApplication.getInstance())) {
            ToastUtils.show(CardApplication.getInstance(), msg);
        } else {
            Logger.warn("无网络");
            ToastUtils.show(CardApplication.getInstance(), getString(R.string.check_network));
        }
    }

    @Override
    public void showLoginFailure(String msg) {

    }

    @Override
    public void onLoginSucceeded(Root<LoginBean> data) {
        Logger.warn("rebuild -------> rongyunToken");
        tokenPresenter.onLoginResult(data, new RequestRebuildBean(1));//登陆成功获取融云token
    }

    @Override
    public void onRegisterSucceeded(Root<LoginBean> data) {
        Logger.warn("<------自动登录成功---->");
    }

    @Override
    public void showTokenMessage(String token) {

    }

    @Override
    public void showError(int code, String message) {
    }
}
