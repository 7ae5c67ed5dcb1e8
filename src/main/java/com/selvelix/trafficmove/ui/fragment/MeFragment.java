/*
 * Drives the account and settings screen: it shows the avatar and a masked phone number, labels a
 * fixed list of setting rows, and opens a picker for each device setting. initViews creates the
 * presenters and fills the rows from saved preferences. When online it also requests the collision
 * level and three device parameters, and a successful collision-level reply then starts a silent
 * version check. Presenter callbacks write results to AppPrefs or the settings database and redraw
 * the rows through showSetSuccess and refreshWarningViews. A broadcast receiver registered in
 * initViews is unregistered in onDetach through the context saved in onAttach, which is then
 * cleared.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseLazyFragment;
import com.selvelix.trafficmove.bean.CollisionLevelBean;
import com.selvelix.trafficmove.bean.MonitorTimeBean;
import com.selvelix.trafficmove.bean.ParamBean;
import com.selvelix.trafficmove.bean.request.RequestParamBean;
import com.selvelix.trafficmove.bean.request.RequestVersionBean;
import com.selvelix.trafficmove.bean.user.CollisionLevelDao;
import com.selvelix.trafficmove.contract.LoginContract;
import com.selvelix.trafficmove.contract.ParamContract;
import com.selvelix.trafficmove.contract.SettingsContract;
import com.selvelix.trafficmove.presenter.AccountPresenter;
import com.selvelix.trafficmove.presenter.CarPresenter;
import com.selvelix.trafficmove.presenter.ParamPresenter;
import com.selvelix.trafficmove.ui.activity.BindCardListActivity;
import com.selvelix.trafficmove.ui.activity.FeedbackActivity;
import com.selvelix.trafficmove.ui.activity.ModifyActivity;
import com.selvelix.trafficmove.ui.activity.UnBindActivity;
import com.selvelix.trafficmove.ui.activity.me.MeDetailsActivity;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.AppContextHolder;
import com.selvelix.trafficmove.utils.DatabaseProvider;
import com.selvelix.trafficmove.utils.DeviceUtils;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.PullScrollView;
import com.selvelix.trafficmove.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.android.dialog.fragment.CustomDialog;

public class MeFragment extends BaseLazyFragment 
implements PullScrollView.OnTurnListener, SettingsContract.SettingsView, LoginContract.TokenView,
        ParamContract.SetParamView, ParamContract.ReadParamView {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.scroll_view)
    PullScrollView scrollView;
    @BindView(R.id.me_head_main)
    RoundedImageView headIV;
    @BindView(R.id.me_name_main)
    TextView nameTV;
    @BindView(R.id.iv_bg_head)
    ImageView ivBgHead;

    /**
     * onCreateView pairs itemIds[i] with the i-th entry of R.array.me_fragment_names. The array
     * therefore needs at least these 14 entries in the same order. Reordering one side without the
     * other mislabels rows, and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    int[] itemIds = {R.id.me_fragment_msg, R.id.me_fragment_card, R.id.me_fragment_un_bind, R.id.me_fragment_multi_device, R.id.me_fragment_settings, R.id.me_fragment_lowVoltage,
            R.id.me_fragment_feedback, R.id.me_fragment_update, R.id.me_fragment_gsensor, R.id.me_fragment_changed, R.id.me_fragment_videotime, R.id.me_fragment_monitor, R.id.me_fragment_traffic_warn_level, R.id.me_fragment_parking_warn_level};
    @BindView(R.id.me_fragment_feedback)
    ViewGroup feedBack;
    @BindView(R.id.me_fragment_update)
    ViewGroup updateVG;
    @BindView(R.id.me_fragment_gsensor)
    ViewGroup gsensorVG;
    @BindView(R.id.me_fragment_videotime)
    ViewGroup videotimeVG;
    @BindView(R.id.me_fragment_lowVoltage)
    ViewGroup lowVoltageVG;
    @BindView(R.id.me_fragment_monitor)
    ViewGroup monitorVG;
    @BindView(R.id.me_fragment_traffic_warn_level)
    ViewGroup trafficWarnLevelVG;
    @BindView(R.id.me_fragment_parking_warn_level)
    ViewGroup parkingWarnLevelVG;
    /**
     * These detail labels, like the TextView fields below, are found inside their bound rows in
     * initViews and stay null until then.
     */
    TextView trafficWarnLevelTV;
    TextView parkingWarnLevelTV;
    /**
     * Red dot inside the update row, shown or hidden by showCheckedState.
     */
    private ImageView updateRedDot;

    private String phone;
    Context context;
    /**
     * Dismissed when non-null in onDestroy and in showFileError.
     */
    Dialog updateDialog;
    TextView itemNameTV;
    TextView versionTV;
    TextView collisionLevelTV;
    TextView videoTimeTV;
    TextView lowVoltageTV;
    TextView monitorTimeTV;
    /**
     * The four presenters are created in initViews. settingPresenter and paramPresenter are two
     * separate ParamPresenter instances bound to this same view.
     */
    SettingsContract.SettingsPresenter versionPresenter;
    private LoginContract.LogoutView logoutPresenter;
    ParamContract.SetParamPresenter settingPresenter;
    ParamContract.ReadParamPresenter paramPresenter;
    
    private String iconUrl = "";
    Unbinder unbinder;
    
    private com.bigkoo.pickerview.view.OptionsPickerView optionDialog;
	/**
	 * Index 0–3 into getCollisionLevelOptions. It is set by showCollisionLevel and showResultCode
	 * and preselects the row in the g-sensor picker.
	 */
	private int collisionLevel = 0;
	/**
	 * showSelectedIndex stores this value under the "lowVoltage" preference when the reported
	 * index is 0.
	 */
	int lowVoltageLevel = 0;
	/**
	 * Reread from the "SERIAL_NO" preference on every row click. An empty value routes device rows
	 * to showNoDeviceHint.
	 */
	String serialNo = "";
	ProgressBar progressBar;
	@BindView(R.id.gototestdata)
    TextView gototestdataTV;
	private static final int REQUEST_INSTALL_PERMISSION = 200;
	/**
	 * Time of the last accepted logout tap, used by setloginOut to drop repeats that come within
	 * CLICK_INTERVAL_MS.
	 */
	private long lastClickTime =0;
	public static final long CLICK_INTERVAL_MS = 1000;
	/**
	 * Loaded lazily in onCreateView or initViews. Entry i is the label for MONITOR_TIME_VALUES[i],
	 * so it needs at least 13 entries for every value to get its own label.
	 */
	private String[] monitorTimeNames = null;
	int monitorTime = 0;
	/**
	 * Stored monitor times are turned into picker positions by searching this array. For example,
	 * 60 becomes position 4 and 240 becomes position 6.
	 */
	static final int[] MONITOR_TIME_VALUES = new int[] { 0, 5, 15, 30, 60, 120, 240, 480, 1440, 4320, 7200, 10080, 14400 };

    @Override
    protected void releaseResources() {
        // unbinder is only set by onCreateView, so this depends on the view having been created.
        unbinder.unbind();
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        String[] itemNames = getActivity().getResources().getStringArray(R.array.me_fragment_names);
        String typeStr = (String) SharedPrefsUtils.getPreference(getActivity(), "dvrType", "quart_stream");
        Logger.warn("onCreateView: monitorshow=" + AppPrefs.isMonitorTimeShow());
        // Sets each row's me_item_name text from the names array by position.
        for (int i = 0; i < itemIds.length; i++) {
            View itemVG = view.findViewById(itemIds[i]);
            itemNameTV = (TextView) itemVG.findViewById(R.id.me_item_name);
            itemNameTV.setText(itemNames[i]);

        }
        // On the first creation this runs before ButterKnife.bind, so the bound row fields are
        // still null and its null checks skip them. initViews repeats it through showSetSuccess
        // once the rows are bound.
        refreshWarningViews();
        if (monitorTimeNames == null) {
            monitorTimeNames = getResources().getStringArray(R.array.me_fragment_monitor_time);
        }
        // Binding happens after the manual lookups; the resulting Unbinder is released in
        // releaseResources.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.me_head_main)
    public void onMeHeadClick(View v) {
    	// A network check comes first; the details screen is then started with the context saved
    	// in onAttach.
    	boolean networkAvailable = NetworkUtils.isConnected(CardApplication.getInstance());
		if (!networkAvailable) {
			ToastUtils.show(CardApplication.getInstance(), getString(R.string.check_network));
			return;
		}

        ActivityUtils.startActivity(context, MeDetailsActivity.class);
    }

    @Override
    protected void initViews() {
        // initViews dereferences bound fields such as titleView and gsensorVG, so it must run
        // after onCreateView has bound them.
        if (monitorTimeNames == null) {
            monitorTimeNames = getResources().getStringArray(R.array.me_fragment_monitor_time);
        }
        titleView.setTitle(getString(R.string.me));
        scrollView.setHeader(ivBgHead);
        scrollView.setOnTurnListener(this);
        Logger.warn("initViewsAndEvents");
        versionPresenter = new CarPresenter(this);
        logoutPresenter = new AccountPresenter(this); 
        settingPresenter = new ParamPresenter(this);
        paramPresenter = new ParamPresenter(this);
        // Each row's me_item_details child holds its current value; these labels are hidden by
        // default and made visible below.
        collisionLevelTV = (TextView)gsensorVG.findViewById(R.id.me_item_details);
        versionTV = (TextView) updateVG.findViewById(R.id.me_item_details);
        videoTimeTV = (TextView) videotimeVG.findViewById(R.id.me_item_details);
        lowVoltageTV = (TextView)lowVoltageVG.findViewById(R.id.me_item_details);
        updateRedDot = updateVG.findViewById(R.id.me_item_red);
        monitorTimeTV = (TextView)monitorVG.findViewById(R.id.me_item_details);
        trafficWarnLevelTV = trafficWarnLevelVG.findViewById(R.id.me_item_details);
        parkingWarnLevelTV = parkingWarnLevelVG.findViewById(R.id.me_item_details);
        versionTV.setVisibility(View.VISIBLE);
        versionTV.setText(getString(R.string.me_version) + DeviceUtils.getVersionName(getActivity()));
        collisionLevelTV.setVisibility(View.VISIBLE);
        videoTimeTV.setVisibility(View.VISIBLE);
        lowVoltageTV.setVisibility(View.VISIBLE);
        monitorTimeTV.setVisibility(View.VISIBLE);
        trafficWarnLevelTV.setVisibility(View.VISIBLE);
        parkingWarnLevelTV.setVisibility(View.VISIBLE);
        // The video time is stored as "1min", "3min" or "5min" under "video_time_tv", defaulting
        // to "3min". getVideoTimeLabel turns the stored value into its localized label.
        String deaultTime = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "video_time_tv", "3min");
        Logger.warn("deaultTime----->"+deaultTime);
        videoTimeTV.setText(getVideoTimeLabel(deaultTime));
        // The stored low-voltage value is used as an index into the two-entry switch list (0
        // close, 1 open). Any other value throws IndexOutOfBoundsException.
        lowVoltageTV.setText(getSwitchOptions().get(AppPrefs.getLowVoltage()));
        // Fills the traffic, parking and monitor rows from cached preferences before any reply
        // arrives, and reruns refreshWarningViews now that the rows are bound.
        showSetSuccess();
        if (NetworkUtils.isConnected(CardApplication.getInstance())) {
            // The reply arrives in showCollisionLevel, which then chains a version check.
            versionPresenter.fetchCollisionLevel();
            StringBuilder params = new StringBuilder();
            // Builds the comma-separated name list "trafficWarnLevel,collisionLevel2,monitorTime".
            // The reply comes back through showParam or showError.
            params.append("trafficWarnLevel" + ",").append("collisionLevel2" + ",").append("monitorTime");
            RequestParamBean readBean = new RequestParamBean(AppPrefs.getSerialNo(), params.toString());
            paramPresenter.requestParam(readBean);
        } else {
            ToastUtils.show(CardApplication.getInstance(), getString(R.string.check_network));
        }
        // Passes a Handler bound to the calling thread's looper, the test-data label and a 5000 ms
        // value.
        AppContextHolder.attachTestEntry(getActivity(), new Handler(), gototestdataTV, 5000L);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wwc2.chanded_me.ACTION");
        // This is unregistered in onDetach.
        getActivity().registerReceiver(changedReceiver,intentFilter);
        // The flag lets onDetach skip unregistering when initViews never ran; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        receiverRegistered = true;
    }
    private boolean receiverRegistered = false;
    /**
     * Created once per fragment instance, so the same object is registered in initViews and
     * unregistered in onDetach.
     */
    private BroadcastReceiver changedReceiver = new GsensorRefreshReceiver(this);
    /**
     * Compares the text with the localized labels in the same order as getCollisionLevelOptions,
     * so the result is that list's index. For example, the "slight" label returns 1, and unmatched
     * text returns 0 like "close".
     */
    final int parseCollisionLevel(String switchState) {
    	int level = 0;
        if (switchState.equals(getString(R.string.close))) {
        	level = 0;
        } else if (switchState.equals(getString(R.string.slight))) {
        	level = 1;
        } else if (switchState.equals(getString(R.string.secondary))) {
        	level = 2;
        } else if (switchState.equals(getString(R.string.serious))) {
        	level = 3;
        } 
        return level;
    }

    /**
     * Maps the close label to 0 and the open label to 1, matching getSwitchOptions. Any other text
     * returns 0.
     */
    final int parseSwitchState(String switchState) {
    	int states = 0;
        if (switchState.equals(getString(R.string.close))) {
        	states = 0;
        } else if (switchState.equals(getString(R.string.open))) {
        	states = 1;
        } 
        return states;
    }

    private void showCollisionLevelDialog(int selected) {
        List<String> items = getCollisionLevelOptions();
        // The picker opens on the given row and ignores outside taps. The listener receives the
        // same list that the picker shows. Every show method replaces optionDialog, so only the
        // latest picker is referenced.
        optionDialog = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(), new MeOptionPickerListener(this, items))
        		.setSelectOptions(selected)
                .setOutSideCancelable(false).setSubmitText(getString(R.string.dialog_ok)).setCancelText(getString(R.string.dialog_cancel)).build();
        optionDialog.setPicker(items);
        optionDialog.show();
    }

    private void showVideoTimeDialog(int selected) {
        List<String> items = getVideoTimeOptions();
        // Picker rows line up with getVideoTimeValues, so the row a user picks corresponds to the
        // same index in that list.
        optionDialog = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(), new MeVideoTimePickerListener(this, items))
        		.setSelectOptions(selected)
                .setOutSideCancelable(false).setSubmitText(getString(R.string.dialog_ok)).setCancelText(getString(R.string.dialog_cancel)).build();
        optionDialog.setPicker(items);
        optionDialog.show();
    }

    /**
     * The order defines the collision-level numbers 0–3. showCollisionLevel and showResultCode
     * index this list by level, so a level above 3 throws.
     */
    private List<String> getCollisionLevelOptions() {
        List<String> returnData = new ArrayList<>();
        returnData.add(getString(R.string.close));
        returnData.add(getString(R.string.slight));
        returnData.add(getString(R.string.secondary));
        returnData.add(getString(R.string.serious));
        return returnData;
    }

    private List<String> getVideoTimeOptions() {
        List<String> returnData = new ArrayList<>();
        // Labels parallel to getVideoTimeValues: index 1 is the video_time_3 label and the stored
        // value "3min".
        returnData.add(getString(R.string.video_time_1));
        returnData.add(getString(R.string.video_time_3));
        returnData.add(getString(R.string.video_time_5));
        return returnData;
    }

    final List<String> getVideoTimeValues() {
        List<String> returnData = new ArrayList<>();
        returnData.add("1min");
        returnData.add("3min");
        returnData.add("5min");
        return returnData;
    }

    /**
     * Converts the saved value to a picker index. An unknown value falls back to 1, the same index
     * as the "3min" default.
     */
    private int getSavedVideoTimeIndex() {
        String time = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "video_time_tv", "3min");
        if (time.equals("1min")) {
            return 0;
        } else if (time.equals("3min")) {
            return 1;
        } else if (time.equals("5min")) {
            return 2;
        } else {
            return 1;
        }
    }
    /**
     * Example: "5min" returns the video_time_5 text, while an unrecognized value such as "7min" is
     * returned unchanged.
     */
    private String getVideoTimeLabel(String savedValue) {
		int resId = R.string.video_time_3;
		if ("1min".equals(savedValue)) {
			resId = R.string.video_time_1;
		}else if ("3min".equals(savedValue)) {
			resId = R.string.video_time_3;
		} else if ("5min".equals(savedValue)) {
			resId = R.string.video_time_5;
		}  else {
			return savedValue;
		}
		return getString(resId);
	}
    
    /**
     * Eleven labels from "0 L" to "10 L", where the index equals the level. This is why
     * showSetSuccess only indexes it for levels 0–10.
     */
    private List<String> getDistanceOptions() {
        List<String> returnData = new ArrayList<>();
        returnData.add("0 L");
        returnData.add("1 L");
        returnData.add("2 L");
        returnData.add("3 L");
        returnData.add("4 L");
        returnData.add("5 L");
        returnData.add("6 L");
        returnData.add("7 L");
        returnData.add("8 L");
        returnData.add("9 L");
        returnData.add("10 L");
        return returnData;
    }

    private List<String> getSwitchOptions() {
    	List<String> returnData = new ArrayList<>();
    	returnData.add(getString(R.string.close));
    	returnData.add(getString(R.string.open));
        return returnData;
    }
    /**
     * Copies monitorTimeNames in order; it throws NullPointerException if the names have not been
     * loaded yet.
     */
    private List<String> getMonitorTimeOptions(){
		List<String> returnData = new ArrayList<>();
		for (int i = 0; i < this.monitorTimeNames.length; i++) {
			returnData.add(this.monitorTimeNames[i]);
		}
		return returnData;
	}

	private void showMonitorTimeDialog(int selected) {
        List<String> items = getMonitorTimeOptions();
        MonitorTimeSelectListener listener = new MonitorTimeSelectListener(this, items);
        optionDialog = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(), listener)
        		.setSelectOptions(selected)
                .setOutSideCancelable(false).setSubmitText(getString(R.string.dialog_ok)).setCancelText(getString(R.string.dialog_cancel)).build();
        optionDialog.setPicker(items);
        optionDialog.show();
    }
	
	/**
	 * The parking row is backed by the collision-level preference, which showParam fills from the
	 * collisionLevel2 parameter.
	 */
	private void showParkingWarnDialog(int selected) {
        List<String> items = getDistanceOptions();
        CollisionLevelSelectListener listener = new CollisionLevelSelectListener(this, items);
        optionDialog = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(), listener)
        		.setSelectOptions(selected)
                .setOutSideCancelable(false).setSubmitText(getString(R.string.dialog_ok)).setCancelText(getString(R.string.dialog_cancel)).build();
        optionDialog.setPicker(items);
        optionDialog.show();
    }
	
	/**
	 * The traffic-warning row is backed by the traffic warn level preference and uses the same
	 * 0–10 list as the parking row.
	 */
	private void showTrafficWarnDialog(int selected) {
        List<String> items = getDistanceOptions();
        TrafficWarnLevelSelectListener listener = new TrafficWarnLevelSelectListener(this, items);
        optionDialog = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(), listener)
        		.setSelectOptions(selected)
                .setOutSideCancelable(false).setSubmitText(getString(R.string.dialog_ok)).setCancelText(getString(R.string.dialog_cancel)).build();
        optionDialog.setPicker(items);
        optionDialog.show();
    }
	
	/**
	 * The low-voltage picker shows the two switch labels, with rows 0 and 1 matching the stored
	 * low-voltage value.
	 */
	private void showLowVoltageDialog(int selected) {
        List<String> items = getSwitchOptions();
        MeTimePickerListener meTimePickerListener = new MeTimePickerListener(this, items);
        optionDialog = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(), meTimePickerListener)
        		.setSelectOptions(selected)
                .setOutSideCancelable(false).setSubmitText(getString(R.string.dialog_ok)).setCancelText(getString(R.string.dialog_cancel)).build();
        optionDialog.setPicker(items);
        optionDialog.show();
    }
 
    private void showPhoneDialog() {
    	com.hb.dialog.myDialog.MyAlertInputDialog myDialog = new com.hb.dialog.myDialog.MyAlertInputDialog(context).builder().setTitle(getString(R.string.please_input_phone))
    			.setEditText(getString(R.string.please_input_phone));
    	// Both button listeners receive this fragment together with the dialog instance.
    	myDialog.setPositiveButton("确认", new PhoneBindClickListener(this,myDialog)).setNegativeButton("取消", new DialogDismissClickListener(this,myDialog));
    	myDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a phone number or avatar URL saved elsewhere shows up when the
        // screen returns.
        phone = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "phone", "");
        iconUrl = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "icon", "");
        // Disk and memory caching are both skipped, so the avatar is fetched again each time; a
        // failed load shows the default head image.
        RequestOptions reques = new RequestOptions().error(R.mipmap.default_head_img)
        		.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(getActivity()).load(iconUrl).apply(reques).into(headIV);
        // Numbers of 11 or more characters keep the first 3 characters and everything from index 7
        // on. For example, "13812345678" becomes "138****5678". Shorter values are shown as they
        // are.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            nameTV.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        } else {
            nameTV.setText(phone);
        }
    }

    @OnClick({R.id.me_fragment_msg, R.id.me_fragment_card, R.id.me_fragment_un_bind, R.id.me_fragment_multi_device, R.id.me_fragment_feedback, R.id.me_fragment_settings, R.id.me_fragment_update
            , R.id.me_fragment_changed, R.id.me_fragment_videotime, R.id.me_fragment_monitor, R.id.me_fragment_lowVoltage, R.id.me_fragment_gsensor,R.id.me_fragment_traffic_warn_level,R.id.me_fragment_parking_warn_level})
    public void setItemClick(View v) {
        // Every row needs a network connection before anything else is checked.
        boolean networkAvailable = NetworkUtils.isConnected(CardApplication.getInstance());
        if (!networkAvailable) {
            ToastUtils.show(CardApplication.getInstance(), getString(R.string.check_network));
            return;
        }
        // entries that open without checking the device first
        boolean checkReturn = false;
        int[] notCheckIDS = {R.id.me_fragment_card, R.id.me_fragment_un_bind, R.id.me_fragment_multi_device, R.id.me_fragment_feedback, R.id.me_fragment_settings, R.id.me_fragment_update, R.id.me_fragment_changed};
        for (int id : notCheckIDS) {
            if (v.getId() == id) {
                checkReturn = true;
                break;
            }
        }
        // Rows outside notCheckIDS stop here when AppPrefs.checkDeviceEnabled reports false.
        if (!checkReturn) {
            checkReturn = AppPrefs.checkDeviceEnabled(this.context);
            if(!checkReturn){
            	return;
            }
        }
        serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        Logger.warn("SERIAL_NO------->" + serialNo);
        // Device rows need a non-empty serial number and otherwise call showNoDeviceHint. The
        // account rows open their screens directly.
        switch (v.getId()) {
            case R.id.me_fragment_card:
                if(!serialNo.equals("")&&serialNo !=null){
	                ActivityUtils.startActivity(this.context, BindCardListActivity.class);
                }else{
                	showNoDeviceHint();
                }
                break;
            case R.id.me_fragment_gsensor:
                if(!serialNo.equals("")&&serialNo != null){
	                showCollisionLevelDialog(this.collisionLevel);
                }else{
                	showNoDeviceHint();
                }
                break;
            case R.id.me_fragment_traffic_warn_level:
            	if(!serialNo.equals("")&&serialNo != null){
	                showTrafficWarnDialog(AppPrefs.getTrafficWarnLevel());
                }else{
                	showNoDeviceHint();
                }
                break;
            case R.id.me_fragment_parking_warn_level:
            	if(!serialNo.equals("")&&serialNo != null){
	                // Preselects the stored distance level, which is separate from the
	                // collisionLevel field that the g-sensor row uses.
	                showParkingWarnDialog(AppPrefs.getCollisionLevel());
                }else{
                	showNoDeviceHint();
                }
                break;
            case R.id.me_fragment_changed:
                ActivityUtils.startActivity(getActivity(),ModifyActivity.class);
                break;
            case R.id.me_fragment_feedback:
                ActivityUtils.startActivity(this.context, FeedbackActivity.class);
                break;
            case R.id.me_fragment_un_bind:
                ActivityUtils.startActivity(this.context, UnBindActivity.class);
                break;
            case R.id.me_fragment_multi_device:
                showPhoneDialog();
                break;
            case R.id.me_fragment_update:
                Logger.warn("检测更新，当前版本为：" + DeviceUtils.getVersionName(getActivity()));
        		// A second connectivity check uses the attached context before onFirstHidden asks
        		// about install permission.
        		boolean available = NetworkUtils.isConnected(this.context);
        		if(!available){
        			ToastUtils.show(CardApplication.getInstance(), getString(R.string.check_network));
        			return;
        		}
        		onFirstHidden();
                break;
            case R.id.me_fragment_videotime:
                if(!serialNo.equals("")&&serialNo != null){
	                int selected = getSavedVideoTimeIndex();
	                showVideoTimeDialog(selected);
                }else{
                	showNoDeviceHint();
                }
                break;
            case R.id.me_fragment_monitor:                            
			 if(!serialNo.equals("")&&serialNo != null){
                // If the stored time is not in MONITOR_TIME_VALUES, the picker opens on position
                // 0. For example, 240 opens on position 6.
                int selected = 0;
                int time = AppPrefs.getMonitorTime();
                for (int i = 0; i < MONITOR_TIME_VALUES.length; i++) {
					if (time == MONITOR_TIME_VALUES[i]) {
						selected = i;
						break;
					}
				}
                showMonitorTimeDialog(selected);
              }else{
               	showNoDeviceHint();
              }
                break;
            case R.id.me_fragment_lowVoltage:
             // This row tests the serial number with TextUtils.isEmpty, which also treats null as
             // empty.
             if(!TextUtils.isEmpty(serialNo)){
                showLowVoltageDialog(AppPrefs.getLowVoltage());
             }else{
              	showNoDeviceHint();
             }
                break;
            default:
                break;
        }

    }
    
    @android.support.annotation.RequiresApi(api = Build.VERSION_CODES.O)
	final void openInstallSettings() {
		// Opens the per-app "install unknown apps" settings screen for this package; that action
		// exists only from API 26. The result returns to onActivityResult under
		// REQUEST_INSTALL_PERMISSION.
		Uri packageUri = Uri.parse("package:" + context.getPackageName());
		Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageUri);
		startActivityForResult(intent, REQUEST_INSTALL_PERMISSION);
	}

    @OnClick(2131296605)
    public void setloginOut(View v) {
		// Logout order: network check, then the one-second repeat guard, then the presenter call.
		boolean networkAvailable = NetworkUtils.isConnected(context);
		if (!networkAvailable) {

			ToastUtils.show(CardApplication.getInstance(), getString(R.string.check_network));
			return;
		}
		long curTime = System.currentTimeMillis();
        // Example: an accepted tap at 5000 ms blocks a tap at 5800 ms (800 ms apart). A tap at
        // 6100 ms passes, because the blocked tap did not move lastClickTime.
        if ((curTime - lastClickTime) > CLICK_INTERVAL_MS) {
            lastClickTime = curTime;
        }else{
        	return;
        }
        logoutPresenter.onLogout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; only that result from the install-settings request dismisses
        // the CustomDialog instance.
        if (resultCode == -1 && requestCode == REQUEST_INSTALL_PERMISSION) {
            CustomDialog.getInstance().dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used for toasts, activity starts and receiver unregistration, and cleared again in
        // onDetach.
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (updateDialog != null) {
        	updateDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The receiver is unregistered from the attached context, which is still held here.
        if (changedReceiver != null && receiverRegistered && context != null) {
            context.unregisterReceiver(changedReceiver);
            receiverRegistered = false;
        }
        // Cleared only after unregistering, because unregistering needs this context.
        context = null;
    }

    @Override
    public void showFileError(String error) {
        // Only the no_update text is shown as a toast. null (a failed download) only closes the
        // update dialog. Any other string is passed to installApk as its argument.
        if(getString(R.string.no_update).equals(error)){
        	ToastUtils.show(CardApplication.getInstance(), error);
        } else {
        	if (updateDialog != null) {
        		updateDialog.dismiss();
        	}
        	Logger.warn("versionSuccess install---->" + error);
        	if (error != null) versionPresenter.installApk(getActivity(), error);
        }
    }

    @Override
    public void showNameError(String error) {
        // Only logs a message saying that reading the parking monitor time failed.
        Logger.warn("获取停车监控时间失败！");
    }

    @Override
    public void showStatusMessage(String message) {
        ToastUtils.show(context,message);
    }

    @Override
    public void showTokenError(String message) {
        ToastUtils.show(context, message);
    }
    
    @Override
    public void showInfoMessage(String message) {
    }

    @Override
    public void showSettingsMessage(String message) {

		// The not_admin_str message is replaced with the start_relogin prompt; any other message
		// is shown as it is.
		if (message.equals(getString(R.string.not_admin_str))) {
			ToastUtils.show(CardApplication.getInstance(), getString(R.string.start_relogin));
		}else{
			ToastUtils.show(CardApplication.getInstance(), message);
		}
    }

    @Override
    public void showTokenMessage(String message) {
    }

    @Override
    public void showPlainText(String message) {
    }

    @Override
    public void showNotice(String message) {
        ToastUtils.show(context, message);
    }

    @Override
    public void showWarningMessage(final String path) {
        // The positive button passes the given path to UpdateClickListener. showAllowingStateLoss
        // lets the dialog appear even after the activity state has been saved.
        CustomDialog.createBuilder(context, getFragmentManager()).setTitle(getString(R.string.check_version)).setMessage(getString(R.string.check_version_title))
                .setNegativeButtonText(getString(R.string.dialog_cancel)).setPositiveButtonText(getString(R.string.dialog_ok))
                .setNegativeTextColor(getResources().getColor(R.color.gray)).setPositiveTextColor(getResources().getColor(R.color.oranger))
                .setPositiveButtonListener(new UpdateClickListener(this,path))
                .showAllowingStateLoss();
    }

    // asks for the install-unknown-apps permission on Android 8+ before checking for an update
    public void onFirstHidden() {
        // On API 26 and above without install permission, the dialog's positive button goes to
        // VersionGatedClickListener instead of checking. Otherwise checkVersion runs with true,
        // whereas the automatic check after showCollisionLevel passes false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        	if (!this.context.getPackageManager().canRequestPackageInstalls()) {
                CustomDialog.createBuilder(getActivity(), getFragmentManager()).setTitle(getString(R.string.install_permission)).setMessage(getString(R.string.install_title))
                        .setNegativeButtonText(getString(R.string.dialog_cancel)).setPositiveButtonText(getString(R.string.dialog_ok))
                        .setNegativeTextColor(getResources().getColor(R.color.gray)).setPositiveTextColor(getResources().getColor(R.color.oranger))
                        .setPositiveButtonListener(new VersionGatedClickListener(this))
                        .showAllowingStateLoss();
        	}else{
				versionPresenter.checkVersion(new RequestVersionBean(DeviceUtils.getVersionName(getActivity())), true);
			}
		}else{
			versionPresenter.checkVersion(new RequestVersionBean(DeviceUtils.getVersionName(getActivity())), true);

		}
    }

    @Override
    public void showSetSuccess() {
    	// Levels outside 0–10, such as an unset -1, leave the label as it was. For example, level
    	// 3 shows "3 L".
    	int trafficWarnLevel = AppPrefs.getTrafficWarnLevel();
    	if(trafficWarnLevel >=0&&trafficWarnLevel <= 10){
    		trafficWarnLevelTV.setText(getDistanceOptions().get(trafficWarnLevel));
    	}
    	int collisionLevel = AppPrefs.getCollisionLevel();
    	if(collisionLevel >=0&&collisionLevel <= 10){
    		parkingWarnLevelTV.setText(getDistanceOptions().get(collisionLevel));
    	}
		// Also copies the stored monitor time into the monitorTime field before labeling it.
		monitorTime = AppPrefs.getMonitorTime();
		monitorTimeTV.setText(getMonitorTimeLabel(monitorTime ));
		refreshWarningViews();
    }
    private String getMonitorTimeLabel(int time ){
    	// Linear search by value. For example, 15 returns monitorTimeNames[2], and a time not in
    	// the array such as 7 falls back to monitorTimeNames[0].
    	for(int i = 0 ; i < MONITOR_TIME_VALUES.length; i++){
    		if(time == MONITOR_TIME_VALUES[i] ){
    			return	monitorTimeNames[i];
    		}
    	}
    	return monitorTimeNames[0];
    }
    final void refreshWarningViews(){
    	String typeStr = (String) SharedPrefsUtils.getPreference(getActivity(), "dvrType", "quart_stream");
    	boolean isMonitorTimeShow = AppPrefs.isMonitorTimeShow();
    	Logger.warn("showView: monitorshow="+isMonitorTimeShow);
        // The dvrType values "ttx_stream" and "zero_stream" hide the video-time, g-sensor and
        // monitor rows, and any other value shows them. The later steps set the monitor and
        // g-sensor rows again, so in the end dvrType decides only the video-time row.
        if("ttx_stream".equals(typeStr)||
        		"zero_stream".equals(typeStr)){
        	if(videotimeVG!= null){
        		videotimeVG.setVisibility(View.GONE);
        	}
        	if(gsensorVG != null){
        		gsensorVG.setVisibility(View.GONE);
        	}
        	if(monitorVG != null){
        		monitorVG.setVisibility(View.GONE);
        	}
        }else{
        	if(videotimeVG!= null){
        		videotimeVG.setVisibility(View.VISIBLE);
        	}
        	if(gsensorVG != null){
        		gsensorVG.setVisibility(View.VISIBLE);
        	}
        	if(monitorVG != null){
        		monitorVG.setVisibility(View.VISIBLE);
        	}
        }
        // The monitor row finally follows the server's monitorShow flag as saved in AppPrefs.
        if(monitorVG != null){
        	monitorVG.setVisibility(isMonitorTimeShow?View.VISIBLE:View.GONE);
        }
        
    	// A level of -1 hides its row. The g-sensor row is shown only when both levels are -1. For
    	// example, a traffic level of 3 with a collision level of -1 shows the traffic row and
    	// hides the parking and g-sensor rows.
    	if(trafficWarnLevelVG!= null){
    		trafficWarnLevelVG.setVisibility(AppPrefs.getTrafficWarnLevel()==-1?View.GONE:View.VISIBLE);
    	}
    	if(parkingWarnLevelVG != null){
    		parkingWarnLevelVG.setVisibility(AppPrefs.getCollisionLevel()==-1?View.GONE:View.VISIBLE);
    	}
		if(gsensorVG != null){
			if(AppPrefs.getTrafficWarnLevel()==-1&&AppPrefs.getCollisionLevel()==-1){
				gsensorVG.setVisibility(View.VISIBLE);
			}else{
				gsensorVG.setVisibility(View.GONE);
			}
    	}
    }
    @Override
    public void showResultCode(int code, String type) {
		// For "updateCollisionLevel", the code must be 0–3 because it indexes the four collision
		// labels; it is saved under database id 2, the same key showCollisionLevel writes. For
		// "setMonitorTime", the label and preference are updated. Other types are ignored.
		if (type.equals("updateCollisionLevel")) {
			Logger.warn("设置成功，等级为 ：" + code);
			DatabaseProvider.getSettingsDao().insertOrReplace(new CollisionLevelDao(Long.valueOf(2), code));
			collisionLevel = code;
			collisionLevelTV.setText(getCollisionLevelOptions().get(code));
		} else if (type.equals("setMonitorTime")) {
			Logger.warn("设置成功，时间 ：" + code);
			monitorTimeTV.setText(getMonitorTimeLabel(code));
			AppPrefs.setMonitorTime(code);
		}
    }
    
    @Override
    public void showHint(String s) {
		// Handles messages the same way as showSettingsMessage: not_admin_str becomes the relogin
		// prompt.
		if (s.equals(getString(R.string.not_admin_str))) {
			ToastUtils.show(CardApplication.getInstance(), getString(R.string.start_relogin));
		}else{
			ToastUtils.show(CardApplication.getInstance(), s);
		}
    }

	@Override
	protected int getLayoutId() {
		return R.layout.me_fragment_main;
	}

	@Override
	protected void onVisibleAgain() {
		super.onVisibleAgain();
	}

	@Override
	public void onLevelSelected(int changedDistance) {
		// Only -1 is treated as a failure; every other value is ignored here.
		if (changedDistance == -1) {
			ToastUtils.show(CardApplication.getInstance(), getString(R.string.setting_fail));
		}
	}

	@Override
	public void showResult(String result) {
	}

	@Override
	public void showSelectedIndex(int selectedItem) {
		// Only index 0 writes the lowVoltageLevel field to preferences; other indexes do nothing.
		if (selectedItem == 0) {
			SharedPrefsUtils.putPreference(CardApplication.getInstance(), "lowVoltage", lowVoltageLevel);
		}

	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onSettingsDone() {
		
	}


	@Override
	public void showError(int code, String message) {
		Logger.warn("queryParamError code = " + code + "; msg = " + message);
	}

	@Override
	public void showSetError(int code, String message) {
		Logger.warn("editParamError code = " + code + "; msg = " + message);
	}

	@Override
	public void showParam(ParamBean paramBean) {
		// Only non-null fields overwrite the cached preferences, so a partial reply keeps the old
		// values. showSetSuccess then redraws the rows and reapplies the monitorShow visibility.
		if (paramBean.getTrafficWarnLevel()!= null) {
			AppPrefs.setTrafficWarnLevel(paramBean.getTrafficWarnLevel());
		}
		if (paramBean.getCollisionLevel2() != null) {
			AppPrefs.setCollisionLevel(paramBean.getCollisionLevel2());
		}
		if (paramBean.getMonitorShow() != null) {
			AppPrefs.setMonitorTimeShow(paramBean.getMonitorShow());
		}
		if (paramBean.getMonitorTime() != null) {
			AppPrefs.setMonitorTime(paramBean.getMonitorTime());
		}
		showSetSuccess();
	}

	@Override
	public void showCollisionLevel(CollisionLevelBean collisionLevelBean) {
		// The returned level indexes the four-item list, so it must be 0–3. The version check at
		// the end runs only after this fetch succeeds, with the false flag.
		List<String> collisionLevelOptions = getCollisionLevelOptions();
		Logger.warn("获取成功，碰撞等级为:" + collisionLevelBean.getCollisionLevel());
		MeFragment.this.collisionLevel = collisionLevelBean.getCollisionLevel();
		final String collisionLevelStr = collisionLevelOptions.get(collisionLevel);
		DatabaseProvider.getSettingsDao().insertOrReplace(new CollisionLevelDao(Long.valueOf(2), collisionLevelBean.getCollisionLevel()));
		collisionLevelTV.setText(collisionLevelStr);
		Logger.warn("<-----开始获取版本信息----->");

		RequestVersionBean bean = new RequestVersionBean(DeviceUtils.getVersionName(getActivity()));
		versionPresenter.checkVersion(bean, false);
	}

	@Override
	public void showMonitorTime(MonitorTimeBean mTimeBean) {
		// The chained assignment sets both the local variable and the monitorTime field.
		int monitorTime = MeFragment.this.monitorTime = mTimeBean.getMonitorTime();
		Logger.warn("获取成功，停车监控时间:" + monitorTime);
		AppPrefs.setMonitorTime(monitorTime);
		monitorTimeTV.setText(getMonitorTimeLabel(monitorTime));
	}

	@Override
	public void showCheckedState(boolean show) {
		Logger.warn("小红点显示 show="+show);
		// The null check covers replies that arrive before initViews has found the red-dot view.
		if (updateRedDot != null) {
			updateRedDot.setVisibility(show? View.VISIBLE: View.GONE);
		}
	}

	@Override
	public void onCodeResult(int code) {
		// The code is handed to a CodeResultTask together with this fragment and queued through
		// CardApplication.postWork.
		CardApplication.postWork(new CodeResultTask(this, code));
	}

}
