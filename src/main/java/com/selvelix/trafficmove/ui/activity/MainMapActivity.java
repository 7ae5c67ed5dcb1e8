/*
 * Shows a vehicle's recorded track on an AMap map for a chosen time window, then replays it with a
 * moving car marker. A time button or the custom date pickers set the from/to text fields, and the
 * presenter is asked for mileage details for that range. showMileageDetails turns the returned
 * points into TraceLocation data and sends them to LBSTraceClient for correction, each request
 * under a new id. The TraceListener callbacks update a TraceOverlay per id, and only the newest id
 * draws the corrected polyline and starts playback. The six DateTimePickers keep mCalendar in step
 * through onValueChange, and two broadcast receivers registered in initTimePickers are released in
 * onDestroy.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceOverlay;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.MileageDetailsBean;
import com.selvelix.trafficmove.contract.MileageDetailsContract;
import com.selvelix.trafficmove.presenter.MileageDetailsPresenter;
import com.selvelix.trafficmove.utils.ClickUtils;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;
import com.selvelix.trafficmove.widget.DateTimePicker;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/***
 * 主界面，用来显示主界面需要显示的内容。
 *
 **/
public class MainMapActivity extends BaseActivity implements TraceListener, MileageDetailsContract.MileageDetailsView, NumberPicker.OnValueChangeListener {
    private static final String TAG = "MainMapActivity";
    /**
     * Sentinel meaning "leave unchanged": setPickerDate skips any argument outside the Calendar
     * field bounds, and setPickerRanges skips a negative minimum or maximum, so passing -1 touches
     * nothing.
     */
    static final int NO_VALUE = -1;
    static final int VALUE_ZERO = 0;
    static final int VALUE_ONE = 1;

    /**
     * 提示布局
     **/
    LinearLayout mInfoWindow;
    /**
     * 提示布局标题
     **/
    TextView mInfoTitle;
    /**
     * 提示布局的subtitle
     **/
    TextView mInfoSubtitle;
    /**
     * 纠偶服务类
     **/
    private LBSTraceClient mTraceClient;
    /**
     * Taken from mMapView in initMap and used by every drawing step; setClick, showError and
     * showMileageDetails all call clear() on it, which drops markers and polylines drawn earlier.
     */
    private AMap mAMap;
    private MarkerOptions mMarkerOptions;
    /**
     * 路线的polyline
     **/
    private Polyline mRoutePolyline;
    /**
     * 平滑移动的覆盖物
     **/
    private MovingPointOverlay mMovingOverlay;
    /**
     * 小车的标记
     **/
    private Marker mCarMarker;
    /**
     * 进度条
     **/
    private ProgressDialog mProgressDialog;
    /**
     * Presenter
     **/
    private MileageDetailsContract.MileageDetailsPresenter mPresenter;
    /**
     * View
     **/
    @BindView(R.id.btn_cancel)
    Button mCancel;
    @BindView(R.id.cl_time_set)
    ConstraintLayout mClTimeSet;
    @BindView(R.id.tv_custom)
    TextView mCustom;
    @BindView(R.id.tv_from_time)
    TextView mFromTime;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.btn_ok)
    Button mOk;
    @BindView(R.id.time_date_view)
    LinearLayout mTimeDateView;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_to_time)
    TextView mToTime;
    @BindView(R.id.tv_today)
    TextView mToday;
    @BindView(R.id.tv_yesterday)
    TextView mYesterday;
    /**
     * 开始的标记
     **/
    private Marker mStartMarker;
    /**
     * 结束的标记
     **/
    private Marker mEndMarker;
    /**
     * Working calendar that the picker callbacks write into through setPickerDate; TimeSetReceiver
     * resets it to the current time.
     */
    Calendar mCalendar;
    DateTimePicker mYearPicker;
    DateTimePicker mMonthPicker;
    DateTimePicker mDayPicker;
    @BindView(R.id.main_time_one)
    TextView timeOneTV;
    @BindView(R.id.main_time_six)
    TextView timesixTV;
    @BindView(R.id.main_time_three)
    TextView timethreeTV;
    /**
     * 小时选择器
     **/
    DateTimePicker mHourPicker;
    /**
     * 分钟选择器
     **/
    DateTimePicker mMinutePicker;
    /**
     * 秒钟选择器
     **/
    DateTimePicker mSecondPicker;
    /**
     * 时间服务变化的接收器
     **/
    TimeSetReceiver mTimeSetReceiver;
    /**
     * 时间滴答变化的接收器
     **/
    BroadcastReceiver mTimeTickReceiver;
    /**
     * 路径的点集合
     **/
    private List<LatLng> mTrackPoints = new ArrayList<>();
    /**
     * am/pm当前状态
     **/
    int mToggleState = NO_VALUE;
    /**
     * 时间的枚举
     **/
    enum TimeField{
        YEAR, MONTH, DAY, HOUR, MUNITE, SECOND
    }
    /**
     * Sized as one row of three ints per TimeField value, matching the {min, max, value} triples
     * that setPickerRanges takes.
     */
    int mPickerRanges[][] = new int[TimeField.values().length][3];
    /**
     * 时间的来源枚举
     **/
    enum TimeSource{
        /**
         * GPS、网络、手动、智能
         */
        GPS, NET, MANU, SMART
    }
    /**
     * Starts as MANU, and onValueChange sets it back to MANU after every handled picker change.
     */
    TimeSource mTimeSource = TimeSource.MANU;
    /**
     * 信息窗口的适配器
     */
    AMap.InfoWindowAdapter mInfoWindowAdapter = new MarkerInfoAdapter(this);
    /**
     * Decides which field the OK button writes the picker time into: true for the from-field,
     * false for the to-field. The from/to taps set it even outside custom mode.
     */
    boolean mFromSelected = false;
    /**
     * Set true only by highlightTimeType(9) and reset by every other highlightTimeType call; the
     * from/to taps open the picker panel only while it is true.
     */
    boolean mCustomSelected = false;

    /**
     * 正在执行的轨迹纠偶任务
     */
    private ConcurrentMap<Integer, TraceOverlay> mTraceOverlays = new ConcurrentHashMap<Integer, TraceOverlay>();
    /**
     * 轨迹纠偶任务的id
     */
    private int mTraceRequestId = 1000;
    /**
     * 纠偶之后的点集合
     */
    private List<LatLng> mProcessedPoints = null;
    /**
     * 纠偶之后的轨迹
     */
    Polyline mProcessedPolyline = null;

    /**
     * 构建infowindow布局
     *
     * @param marker
     * @return
     */
    View buildInfoWindow(Marker marker) {
        // Built once on the first call and then reused, so every marker shares the same view and
        // its two TextViews; the subtitle stays empty until something else sets it.
        if (mInfoWindow == null) {
            mInfoWindow = new LinearLayout(this);
            mInfoWindow.setOrientation(LinearLayout.VERTICAL);

            mInfoTitle = new TextView(this);
            mInfoSubtitle = new TextView(this);

            mInfoTitle.setText(getString(R.string.main_map_not_moved));
            mInfoTitle.setTextColor(Color.BLACK);

            mInfoSubtitle.setTextColor(Color.BLACK);
            mInfoWindow.setBackgroundResource(R.drawable.infowindow_bg);

            // view加入到信息框中
            mInfoWindow.addView(mInfoTitle);
            mInfoWindow.addView(mInfoSubtitle);
        }
        return mInfoWindow;
    }

    /**
     * 设置view的显示状态
     *
     * @param isShow
     */
    private void setViewVisible(View view, boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden panel gives up its layout space; mClTimeSet
        // and mTimeDateView are always toggled as a pair so only one of them shows at a time. A
        // null view is ignored.
        Logger.error(TAG, "setVisibility  view="+view+"  , isShow="+isShow);
        if (view != null) {
            view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 更改选中的时间的的text
     *
     */
    private void setTimeViewText(TextView view) {
        // Builds "yyyy-MM-dd HH:mm:01" from the picker values, padding month, day, hour and minute
        // to two digits; month 3, day 9, hour 7, minute 5 become "-03-09 07:05:01". The seconds
        // are fixed at 01 because the second picker holds AM/PM labels, not seconds.
        if(view == null || mYearPicker == null || mMonthPicker == null || mDayPicker == null || mHourPicker == null || mSecondPicker == null){
            return;
        }
        StringBuilder time = new StringBuilder();
        time.append(mYearPicker.getValue()).append("-");
        time.append(padTwoDigits(mMonthPicker.getValue())).append("-");
        time.append(padTwoDigits(mDayPicker.getValue())).append(" ");
        time.append(padTwoDigits(mHourPicker.getValue())).append(":");
        time.append(padTwoDigits(mMinutePicker.getValue())).append(":01");
        String date = time.toString();
        Logger.error(TAG, "setTimeViewText date="+date);
        view.setText(date);
    }

    /**
     * 展示纠偶后的轨迹
     *
     * @param lineID
     */
    private void showProcessedTrack(List<LatLng> lineID) {
        // A new textured polyline (width 20, zIndex 0) is added on every call and stored in
        // mProcessedPolyline before the null check, so even a null point list leaves a non-null,
        // empty line; startProcessedPlayback then relies on mProcessedPoints to reject that case.
        if (mProcessedPolyline != null) {
            mProcessedPolyline = null;
        }
        mProcessedPolyline = mAMap.addPolyline((new PolylineOptions()).setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture)).width(20).zIndex(0));
        if (lineID == null) {
            return;
        }
        mProcessedPolyline.setPoints(lineID);
    }

    /**
     * 调用接口查询轨迹纠偶
     *
     * @param mDatalist
     */
    private void queryTrace(List<TraceLocation> mDatalist) {
        //进行纠偶
        TraceOverlay mTraceOverlay = new TraceOverlay(mAMap);
        // Trace callbacks find their overlay by this request id. Each call takes a new id, so
        // only the latest request draws and plays its track.
        mTraceRequestId++;
        mTraceOverlays.put(mTraceRequestId, mTraceOverlay);
        // The client is created lazily with the application context and reused for later queries;
        // the activity itself is passed as the TraceListener, so results arrive in
        // onTraceProcessing, onFinished and onRequestFailed under the id just stored.
        if (mTraceClient == null) {
            mTraceClient = new LBSTraceClient(getApplicationContext());
        }
        mTraceClient.queryProcessedTrace(mTraceRequestId, mDatalist, 1, this);
    }

    /**
     * 不足两位的数字前面补0
     *
     * @param cost
     */
    private String padTwoDigits(int cost) {
        // Left-pads values below 10 with a zero so month, day, hour and minute always take two
        // characters: 7 gives "07", 12 stays "12".
        String value = "" + cost;
        if (cost < 10) {
            value = "0" + cost;
        }
        return value;
    }

    /**
     * Single handler for all time-range controls. Today, yesterday, custom, OK and the from/to
     * taps in custom mode ignore a repeat within 1000 ms and return early, which also skips the
     * map clear at the end; the 1/3/6-hour buttons have no such guard. Every path that reaches the
     * end clears the map, cancel included.
     */
    @OnClick({R.id.tv_today, R.id.tv_yesterday, R.id.tv_custom, R.id.tv_from_time, R.id.tv_to_time, R.id.btn_ok,
            R.id.btn_cancel, R.id.main_time_one, R.id.main_time_three, R.id.main_time_six})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_today: {
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }
                highlightTimeType(7);
                setTodayView();
                break;
            }
            case R.id.tv_yesterday: {
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }

                highlightTimeType(8);
                setYesterdayView();
                break;
            }
            case R.id.tv_custom: {
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }

                highlightTimeType(9);
                // highlightTimeType(9) has just set mCustomSelected to true, so tapping custom
                // always swaps the time buttons for the picker panel.
                if (mCustomSelected) {
                    setViewVisible(mTimeDateView, true);
                    setViewVisible(mClTimeSet, false);
                }
                break;
            }
            case R.id.tv_from_time: {
                if (mCustomSelected) {
                    if (ClickUtils.isFastClick(1000L)) {
                        return;
                    }
                    setViewVisible(mTimeDateView, true);
                    setViewVisible(mClTimeSet, false);
                }
                mFromSelected = true;
                break;
            }
            case R.id.tv_to_time: {
                if (mCustomSelected) {
                    if (ClickUtils.isFastClick(1000L)) {
                        return;
                    }

                    setViewVisible(mTimeDateView, true);
                    setViewVisible(mClTimeSet, false);
                }
                mFromSelected = false;
                break;
            }
            case R.id.main_time_one: {
                highlightTimeType(1);
                // From one hour ago to now, both as "yyyy-MM-dd HH:mm:ss" from formatHoursAgo; the
                // 3- and 6-hour buttons below differ only in the hour count.
                mPresenter.requestMileageDetails(formatHoursAgo(1), formatHoursAgo(0));
                break;
            }
            case R.id.main_time_three: {
                highlightTimeType(3);
                mPresenter.requestMileageDetails(formatHoursAgo(3), formatHoursAgo(0));
                break;
            }
            case R.id.main_time_six: {
                highlightTimeType(6);
                mPresenter.requestMileageDetails(formatHoursAgo(6), formatHoursAgo(0));
                break;
            }
            case R.id.btn_ok: {
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }
                Logger.error(TAG, "setClick value=" + mMinutePicker.getValue() + " value1=" + mYearPicker.getValue());
                // Only the selected field is rewritten from the pickers; both branches then
                // request with the current text of both fields, so the other field keeps whatever
                // today, yesterday or an earlier OK put there.
                if (mFromSelected) {
                    setTimeViewText(mFromTime);
                    if (mPresenter != null && mFromTime != null && mToTime != null) {
                        mPresenter.requestMileageDetails(mFromTime.getText().toString().trim(), mToTime.getText().toString().trim());
                    }
                } else {
                    setTimeViewText(mToTime);
                    if (mPresenter != null && mFromTime != null && mToTime != null) {
                        mPresenter.requestMileageDetails(mFromTime.getText().toString().trim(), mToTime.getText().toString().trim());
                    }
                }
                setViewVisible(mClTimeSet, true);
                setViewVisible(mTimeDateView, false);
                break;
            }
            case R.id.btn_cancel: {
                setViewVisible(mClTimeSet, true);
                setViewVisible(mTimeDateView, false);
                break;
            }
            default:
                break;
        }
        mAMap.clear();
    }

    /**
     * 重新展示网络请求
     *
     * @param type
     */
    private void resumeRequestTrack(int type) {
        // Type 1 reloads yesterday, 2 rewrites the to-field from the pickers and requests with the
        // existing from-field, and any other value reloads today.
        Logger.error(TAG, "resumeRequestTrack index="+type);
        switch (type) {
            case 1:
                setYesterdayView();
                break;
            case 2:
                setTimeViewText(mToTime);
                if (mPresenter != null && mFromTime != null && mToTime != null) {
                    mPresenter.requestMileageDetails(mFromTime.getText().toString().trim(), mToTime.getText().toString().trim());
                }
                break;
            default:
                setTodayView();
                break;
        }
    }



    /**
     * 返回当前时间若干小时之前的时间字符串
     *
     * @param time
     * @return
     */
    private String formatHoursAgo(int time) {
        Calendar cal  = Calendar.getInstance();
        cal.setTime(new Date());
        // Subtracts from the 12-hour HOUR field and lets the lenient Calendar normalise it: at
        // 14:20 HOUR is 2 with PM, 2 - 3 = -1 resolves to 11:20, and at 00:30 subtracting 1 moves
        // to 23:30 on the previous day.
        cal.set(Calendar.HOUR, cal.get(Calendar.HOUR)-time);
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = dateFm.format(cal.getTime());
        return dateStr;
    }

    /**
     * 根据传入的类型来进行undateType的更新
     *
     * @param type
     */
    private void highlightTimeType(int type) {
        // Resets all six time buttons to the normal colour and clears mCustomSelected, then
        // highlights one: 1, 3, 6 for the hour buttons, 7 today, 8 yesterday, 9 custom (which also
        // sets mCustomSelected). Any other value leaves none highlighted.
        Logger.error(TAG, "updateCurrentType  type="+type);
        timeOneTV.setTextColor(getResources().getColor(R.color.text_middle));
        timethreeTV.setTextColor(getResources().getColor(R.color.text_middle));
        timesixTV.setTextColor(getResources().getColor(R.color.text_middle));
        mToday.setTextColor(getResources().getColor(R.color.text_middle));
        mYesterday.setTextColor(getResources().getColor(R.color.text_middle));
        mCustom.setTextColor(getResources().getColor(R.color.text_middle));
        mCustomSelected = false;
        switch (type) {
            case 1:
                timeOneTV.setTextColor(getResources().getColor(R.color.bg_navi_normal));
                break;
            case 3:
                timethreeTV.setTextColor(getResources().getColor(R.color.bg_navi_normal));
                break;
            case 6:
                timesixTV.setTextColor(getResources().getColor(R.color.bg_navi_normal));
                break;
            case 7:
                mToday.setTextColor(getResources().getColor(R.color.bg_navi_normal));
                break;
            case 8:
                mYesterday.setTextColor(getResources().getColor(R.color.bg_navi_normal));
                break;
            case 9:
                mCustom.setTextColor(getResources().getColor(R.color.bg_navi_normal));
                mCustomSelected = true;
                break;
            default:
                break;
        }
    }

    /**
     * 绘制轨迹
     */
    private void drawRoute() {
        // Draws mTrackPoints as one textured gradient polyline, width 18, and keeps it in
        // mRoutePolyline, which startTrackPlayback requires. The camera fits the first and
        // second-to-last points with 100 px padding, so the list needs at least two points or the
        // index lookup throws.
        List<Integer> colorList = new ArrayList<>();
        List<BitmapDescriptor> textureList = new ArrayList<>();
        List<BitmapDescriptor> bitmapDescriptors = new ArrayList<>();
        List<Integer> speedGroup = new ArrayList<>();

        int GREEN = Color.argb(255, 0, 255, 0);
        int YELLOW = Color.argb(255, 255, 255, 0);
        int RED = Color.argb(255, 255, 0, 0);
        int[] speeds = {GREEN, YELLOW, RED};

        BitmapDescriptor mRedTexture = BitmapDescriptorFactory.fromResource(R.drawable.custtexture);

        bitmapDescriptors.add(mRedTexture);

        speedGroup.add(0);
        speedGroup.add(1);
        speedGroup.add(2);

        Random random = new Random();
        for (int i = 0; i < mTrackPoints.size(); i++) {
            colorList.add(speeds[random.nextInt(3)]);
            textureList.add(bitmapDescriptors.get(0));
        }
        mRoutePolyline = mAMap.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture)).addAll(mTrackPoints).useGradient(true).width(18));

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boundsBuilder.include(mTrackPoints.get(0));
        boundsBuilder.include(mTrackPoints.get(mTrackPoints.size() - 2));
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
    }

    /**
     * 删除系统中已经结束的任务
     */
    private void removeFinishedTraces() {
        // ConcurrentHashMap iteration tolerates removing entries mid-loop. Status 2 is set by
        // onFinished and 3 by onRequestFailed, so this removes finished and failed overlays from
        // the map view and the table while keeping ones still in progress.
        for (Map.Entry<Integer, TraceOverlay> trace : mTraceOverlays.entrySet()) {
            Integer key = trace.getKey();
            TraceOverlay value = trace.getValue();
            int status = value.getTraceStatus();
            if (status == 2 || status == 3) {
                value.remove();
                mTraceOverlays.remove(key);
            }
        }
    }

    /**
     * 初始化地图和标题栏
     * <p>
     * 已绑定时标题显示序列号，否则显示默认标题
     */

    private void initMap() {
        // The title shows the stored SERIAL_NO only when IS_BIND is exactly "true"; an empty or
        // other value falls back to the default title. onResume repeats the same rule so a change
        // made elsewhere appears on return.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        String s = (String) SharedPrefsUtils.getPreference(this, "SERIAL_NO", "");
        String is_bind = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "IS_BIND", "");
        Logger.error(TAG, "gotoBindCard, isBind=" + is_bind + " , SERIAL_NO=" + s);
        if (TextUtils.isEmpty(is_bind) || !is_bind.equals("true")) {
            mTitleView.setTitle(getString(R.string.mainmaptitle));
        } else {
            mTitleView.setTitle(s == null ? getString(R.string.mainmaptitle) : s);
        }
        mTitleView.setLeftButton(getString(R.string.back), new MainMapFinishListener(this));
        if (mAMap != null) {
            //设置地图缩放按钮的位置
            mAMap.getUiSettings().setZoomPosition(1);
        }
    }

    /**
     * 初始化时间选择器
     *
     */
    private void initTimePickers() {

        // Pickers are looked up by hand rather than through ButterKnife, so this must run after
        // setContentView; the activity listens to all six so onValueChange can keep mCalendar in
        // step.
        mYearPicker = (DateTimePicker) findViewById(R.id.time_picker_year);
        mMonthPicker = (DateTimePicker) findViewById(R.id.time_picker_month);
        mDayPicker = (DateTimePicker) findViewById(R.id.time_picker_day);

        mHourPicker = (DateTimePicker) findViewById(R.id.time_picker_hour);
        mMinutePicker = (DateTimePicker) findViewById(R.id.time_picker_minute);
        mSecondPicker = (DateTimePicker) findViewById(R.id.time_picker_second);


        mYearPicker.setOnValueChangedListener(this);
        mMonthPicker.setOnValueChangedListener(this);
        mDayPicker.setOnValueChangedListener(this);
        mHourPicker.setOnValueChangedListener(this);
        mMinutePicker.setOnValueChangedListener(this);
        mSecondPicker.setOnValueChangedListener(this);

        mCalendar = Calendar.getInstance();

        // Triples are {min, max, initial}: years 2010 to 2200 starting at the current year; months
        // shifted from Calendar's 0 to 11 into 1 to 12; days 1 to the length of the current month;
        // hours 0 to 23; minutes 0 to 59. Seconds are left alone, and the six AM/PM labels turn
        // the second picker into a 0 to 5 toggle.
        setPickerRanges(
                new int[]{2010, 2200, mCalendar.get(Calendar.YEAR)},
                new int[]{mCalendar.getMinimum(Calendar.MONTH) + 1, mCalendar.getMaximum(Calendar.MONTH) + 1, mCalendar.get(Calendar.MONTH) + 1},
                new int[]{mCalendar.getMinimum(Calendar.DAY_OF_MONTH), getMonthDays(mCalendar.get(Calendar.MONTH) + 1), mCalendar.get(Calendar.DAY_OF_MONTH)},
                new int[]{mCalendar.getMinimum(Calendar.HOUR_OF_DAY), mCalendar.getMaximum(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.HOUR_OF_DAY)},
                new int[]{mCalendar.getMinimum(Calendar.MINUTE), mCalendar.getMaximum(Calendar.MINUTE), mCalendar.get(Calendar.MINUTE)},
                null,
                new String[]{"AM", "PM", "AM", "PM", "AM", "PM"}
        );


        // The TimeSetReceiver constructor registers itself for ACTION_TIME_CHANGED, so creating it
        // is enough; onDestroy unregisters it.
        mTimeSetReceiver = new TimeSetReceiver(this);
        setPickersEnabled(true);

        mYearPicker.setTextSize(0, (int) getResources().getDimension(R.dimen.dimen_33));
        mMonthPicker.setTextSize(0, (int) getResources().getDimension(R.dimen.dimen_33));
        mDayPicker.setTextSize(0, (int) getResources().getDimension(R.dimen.dimen_33));

        mHourPicker.setTextSize(0, (int) getResources().getDimension(R.dimen.dimen_33));
        mMinutePicker.setTextSize(0, (int) getResources().getDimension(R.dimen.dimen_33));
        mSecondPicker.setTextSize(0, (int) getResources().getDimension(R.dimen.dimen_33));

        mYearPicker.setTextPadding(36);
        mMonthPicker.setTextPadding(36);
        mDayPicker.setTextPadding(36);

        mHourPicker.setTextPadding(36);
        mMinutePicker.setTextPadding(36);
        mSecondPicker.setTextPadding(36);

        // Registered for the once-a-minute ACTION_TIME_TICK broadcast and unregistered in
        // onDestroy alongside mTimeSetReceiver.
        mTimeTickReceiver = new MainMapTimeReceiver(this);
        registerReceiver(mTimeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    /**
     * Copies SERIAL_NO into LAST_SIM whenever either is empty or they differ, so afterwards
     * LAST_SIM matches the current serial, or is empty when there is none. showError uses the
     * cached position only when both are non-empty and equal.
     */
    private void saveLastSimState() {
        Logger.error(TAG, "setSwitchState  ----start---");
        String currentSim = (String) SharedPrefsUtils.getPreference(this, "SERIAL_NO", "");
        String lastSim = (String) SharedPrefsUtils.getPreference(this, "LAST_SIM", "");
        if (TextUtils.isEmpty(currentSim) ||
                TextUtils.isEmpty(lastSim) ||
                (!currentSim.equals(lastSim))) {
            SharedPrefsUtils.putPreference(this, "LAST_SIM", TextUtils.isEmpty(currentSim) ? "" : currentSim);
        }
    }

    /**
     * 当前日期
     */
    private void setTodayView() {
        // The from-field gets the picker date at 01:00:01 and the to-field the full picker date
        // and time, so at start-up the window runs from early today up to the current minute.
        // Returns without requesting if the date pickers are not set up yet.
        Logger.error(TAG, "setTodayView --------start mYearPicker="+mYearPicker+" , mMonthPicker="+mMonthPicker);
        if (mYearPicker == null || mMonthPicker == null || mDayPicker == null) {
            return;
        }
        StringBuilder time = new StringBuilder();
        time.append(mYearPicker.getValue()).append("-");
        time.append(padTwoDigits(mMonthPicker.getValue())).append("-");
        time.append(padTwoDigits(mDayPicker.getValue())).append(" ");
        time.append("01:00:01");
        String date = time.toString();
        Logger.error(TAG, "setTodayView date="+date);
        mFromTime.setText(date.trim());
        setTimeViewText(mToTime);
        if (mPresenter != null) {
            Logger.error(TAG, "setTodayView presenter="+date);
            mPresenter.requestMileageDetails(mFromTime.getText().toString().trim(), mToTime.getText().toString().trim());
        }
    }

    /**
     * 设置昨天
     */
    private void setYesterdayView() {
        // Yesterday is computed from the system clock, not from the pickers, spanning 01:00:01 to
        // 23:59:59 of that day.
        StringBuilder time = new StringBuilder();
        time.append(formatDaysAgo(1)).append(" ").append("01:00:01");
        String yfrom = time.toString();
        mFromTime.setText(yfrom);

        time = new StringBuilder();
        time.append(formatDaysAgo(1)).append(" ").append("23:59:59");
        String yto = time.toString();
        mToTime.setText(yto);
        Logger.error(TAG, "setYesterdayView todayFrom="+mFromTime.getText().toString().trim());
        Logger.error(TAG, "setYesterdayView todayTo="+mToTime.getText().toString().trim());
        if (mPresenter != null) {
            mPresenter.requestMileageDetails(mFromTime.getText().toString().trim(), mToTime.getText().toString().trim());
        }
    }

    /**
     * 轨迹开始播放
     */
    private void startTrackPlayback() {
        // Requires the polyline from drawRoute. Adds a car marker driven by a MovingPointOverlay
        // plus start and end bubbles, then moves the car from the route point nearest the first
        // point to the end over a total duration of 40. The car's info window is shown, and
        // MainMapMoveListener receives the move callbacks.
        if (mRoutePolyline == null) {
            ToastUtils.showToast(this, getString(R.string.mainmap_please_line));
            return;
        }
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boundsBuilder.include(mTrackPoints.get(0));
        boundsBuilder.include(mTrackPoints.get(mTrackPoints.size() - 2));

        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50));
        mCarMarker = mAMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.car)).anchor(0.5f, 0.5f));
        mMovingOverlay = new MovingPointOverlay(mAMap, mCarMarker);

        mStartMarker = mAMap.addMarker(new MarkerOptions().position(mTrackPoints.get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.bubble_start)));
        mEndMarker = mAMap.addMarker(new MarkerOptions().position(mTrackPoints.get(mTrackPoints.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.bubble_end)));

        LatLng drivePoint = mTrackPoints.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(mTrackPoints, drivePoint);
        // calShortestDistancePoint returns the index of the nearest route point in first, and that
        // entry is replaced by the start point so the moving slice begins exactly there. subList
        // is a view, so this write changes mTrackPoints itself.
        mTrackPoints.set(pair.first, drivePoint);
        List<LatLng> subList = mTrackPoints.subList(pair.first, mTrackPoints.size());

        // 设置滑动的图标
        mMovingOverlay.setPoints(subList);
        mMovingOverlay.setTotalDuration(40);
        mAMap.setInfoWindowAdapter(mInfoWindowAdapter);
        mCarMarker.showInfoWindow();
        mMovingOverlay.setMoveListener(new MainMapMoveListener(this));
        mMovingOverlay.startSmoothMove();
    }

    /**
     * 纠偶后的轨迹开始播放
     */
    private void startProcessedPlayback() {
        // Playback needs the corrected polyline and its points. Without them only a toast is shown.
        if (mProcessedPolyline == null || mProcessedPoints == null || mProcessedPoints.isEmpty()) {
            // mProcessedPoints is assigned in onFinished before this runs, so an empty corrected
            // result stops here instead of failing on get(0).
            ToastUtils.showToast(this, getString(R.string.mainmap_please_line));
            return;
        }
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boundsBuilder.include(mProcessedPoints.get(0));
        boundsBuilder.include(mProcessedPoints.get(mProcessedPoints.size() - 1));
        // Any earlier overlay has its listener detached and is destroyed first, so a replay from a
        // newer trace does not leave a second car moving.
        if (mMovingOverlay != null) {
            mMovingOverlay.setMoveListener(null);
            mMovingOverlay.destroy();
        }

        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50));
        mCarMarker = mAMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.car)).anchor(0.5f, 0.5f));
        mMovingOverlay = new MovingPointOverlay(mAMap, mCarMarker);

        mStartMarker = mAMap.addMarker(new MarkerOptions().position(mProcessedPoints.get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.bubble_start)));
        mEndMarker = mAMap.addMarker(new MarkerOptions().position(mProcessedPoints.get(mProcessedPoints.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.bubble_end)));

        // Same start alignment as startTrackPlayback, applied to the corrected points; here the
        // camera fits the first and last point, and MapMoveListener receives the move callbacks.
        LatLng drivePoint = mProcessedPoints.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(mProcessedPoints, drivePoint);
        mProcessedPoints.set(pair.first, drivePoint);
        List<LatLng> subList = mProcessedPoints.subList(pair.first, mProcessedPoints.size());

        // 设置滑动的图标
        mMovingOverlay.setPoints(subList);
        mMovingOverlay.setTotalDuration(40);
        mAMap.setInfoWindowAdapter(mInfoWindowAdapter);
        mCarMarker.showInfoWindow();
        mMovingOverlay.setMoveListener(new MapMoveListener(this));
        mMovingOverlay.startSmoothMove();
    }
    /**
     * 得到月份中每个月的天数
     *
     * @param month
     * @return
     */
    int getDayCount(int year, int month) {
        // Returns -1 for a month outside 1 to 12 or a year outside the picker's 2010 to 2200
        // range; callers pass the result as a day maximum, which setPickerRanges ignores when
        // negative.
        if (month < 1 || month > 12) {
            return -1;
        }
        if (year < 2010 || year > 2200) {
            return -1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        //第二个参数是Calendar的月份值，范围是[0,11]
        calendar.set(Calendar.MONTH, month - 1);
        // Moving to the 1st before rolling keeps today's day number from spilling into the next
        // month (day 31 with month 4 would otherwise resolve into May). Rolling the day back by
        // one wraps to the last day of the same month without changing the month: month 4 gives
        // 30, and month 2 gives 29 in a leap year, 28 otherwise.
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 根据传入的参数修改相对应的日期值
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param second
     */
    void setPickerDate(int year, int month, int day, int hour, int minute, int second, int ampm) {
        // Each argument is written only when it lies within the Calendar field's absolute bounds,
        // so NO_VALUE (-1) leaves that field untouched. The month is shifted to Calendar's 0-based
        // form (picker 5 becomes 4), and the day check uses the general maximum of 31, not the
        // month's length.
        if (year >= mCalendar.getMinimum(Calendar.YEAR) && year <= mCalendar.getMaximum(Calendar.YEAR)) {
            mCalendar.set(Calendar.YEAR, year);
        }
        if (month >= 1 + mCalendar.getMinimum(Calendar.MONTH) && month <= 1 + mCalendar.getMaximum(Calendar.MONTH)) {
            mCalendar.set(Calendar.MONTH, month - 1);
        }
        if (day >= mCalendar.getMinimum(Calendar.DAY_OF_MONTH) && day <= mCalendar.getMaximum(Calendar.DAY_OF_MONTH)) {
            mCalendar.set(Calendar.DAY_OF_MONTH, day);
        }
        // The check uses the 12-hour HOUR bounds (0 to 11). AM_PM is set first, from the ampm
        // argument, and the hour is then written within that half of the day.
        if (hour >= mCalendar.getMinimum(Calendar.HOUR) && hour <= mCalendar.getMaximum(Calendar.HOUR)) {
            mCalendar.set(Calendar.AM_PM, ampm);
            mCalendar.set(Calendar.HOUR, hour);
        }
        if (minute >= mCalendar.getMinimum(Calendar.MINUTE) && minute <= mCalendar.getMaximum(Calendar.MINUTE)) {
            mCalendar.set(Calendar.MINUTE, minute);
        }
        if (second >= mCalendar.getMinimum(Calendar.SECOND) && second <= mCalendar.getMaximum(Calendar.SECOND)) {
            mCalendar.set(Calendar.SECOND, second);
        }
    }

    /**
     * 设置系统时间来源
     *
     * @param src
     */
    void setTimeSource(TimeSource src) {
        // All four sources reach the same branch and are stored in mTimeSource.
        Logger.error(TAG, "setTimeSource src="+src);
        switch (src) {
            case GPS:
            case NET:
            case MANU:
            case SMART:
                Logger.error(TAG, "setTimeSource src="+src);
                mTimeSource = src;
                break;
            default:
                break;
        }
    }
    /**
     * Fallback when the request fails. While the progress dialog exists it centres the map at zoom
     * 17 on the last saved position, but only when the current serial equals LAST_SIM; otherwise,
     * or when a stored value is 0, a fixed default coordinate is used. The map is cleared, a car
     * marker is placed there (online icon when car_status > 0), and the dialog is dismissed. The
     * error toast is shown in every case.
     */
    @Override
    public void showError(String error) {
        if (mProgressDialog != null) {
            String serial = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
            String lastSim = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "LAST_SIM", "");
            double latitude = 0;
            double lontitude = 0;
            if (TextUtils.isEmpty(serial) || TextUtils.isEmpty(lastSim) || !serial.equals(lastSim)) {
                latitude = 0;
                lontitude = 0;
            } else {
                latitude = (float) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "latitude", 0f);
                lontitude = (float) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "longitude", 0F);
            }
            Logger.error(TAG, "error lat=" + latitude + " , lng=" + lontitude + " , mAMap");
            if (latitude == 0) {
                latitude = 39.908775;
            }
            if (lontitude == 0) {
                lontitude = 116.406315;
            }
            if (mAMap != null) {
                mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, lontitude), 17));
            }

            int status = (int) SharedPrefsUtils.getPreference(this, "car_status", 0);
            mMarkerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(status > 0 ? R.drawable.car_online : R.drawable.car)).position(new LatLng(latitude, lontitude)).draggable(true);
            mAMap.clear();
            mCarMarker = mAMap.addMarker(mMarkerOptions);
            mProgressDialog.dismiss();
        }
        ToastUtils.showToast(this, error);
    }

    /**
     * 向picker传值
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param second
     * @param ampm
     */
    void setPickerRanges(int year[], int month[], int day[], int hour[], int minute[], int second[], String ampm[]) {
        // Each triple is {min, max, value}: a negative min or max leaves that bound as it is, and
        // the value is set only if it falls inside the picker's range after those updates. A null
        // array or one not of length 3 skips that picker.
        if (year != null && year.length == 3) {
            if (year[0] >= 0) {
                mYearPicker.setMinValue(year[0]);
            }
            if (year[1] >= 0) {
                mYearPicker.setMaxValue(year[1]);
            }
            if (year[2] >= mYearPicker.getMinValue() && year[2] <= mYearPicker.getMaxValue()) {
                mYearPicker.setValue(year[2]);
            }
        }
        if (month != null && month.length == 3) {
            if (month[0] >= 0) {
                mMonthPicker.setMinValue(month[0]);
            }
            if (month[1] >= 0) {
                mMonthPicker.setMaxValue(month[1]);
            }
            if (month[2] >= mMonthPicker.getMinValue() && month[2] <= mMonthPicker.getMaxValue()) {
                mMonthPicker.setValue(month[2]);
            }
        }
        if (day != null && day.length == 3) {
            if (day[0] >= 0) {
                mDayPicker.setMinValue(day[0]);
            }
            if (day[1] >= 0) {
                mDayPicker.setMaxValue(day[1]);
            }
            if (day[2] >= mDayPicker.getMinValue() && day[2] <= mDayPicker.getMaxValue()) {
                mDayPicker.setValue(day[2]);
            }
        }
        if (hour != null && hour.length == 3) {
            if (hour[0] >= 0) {
                mHourPicker.setMinValue(hour[0]);
            }
            if (hour[1] >= 0) {
                mHourPicker.setMaxValue(hour[1]);
            }
            if (hour[2] >= mHourPicker.getMinValue() && hour[2] <= mHourPicker.getMaxValue()) {
                mHourPicker.setValue(hour[2]);
            }
        }
        if (minute != null && minute.length == 3) {
            if (minute[0] >= 0) {
                mMinutePicker.setMinValue(minute[0]);
            }
            if (minute[1] >= 0) {
                mMinutePicker.setMaxValue(minute[1]);
            }
            if (minute[2] >= mMinutePicker.getMinValue() && minute[2] <= mMinutePicker.getMaxValue()) {
                mMinutePicker.setValue(minute[2]);
            }
        }
        if (second != null && second.length == 3) {
            if (second[0] >= 0) {
                mSecondPicker.setMinValue(second[0]);
            }
            if (second[1] >= 0) {
                mSecondPicker.setMaxValue(second[1]);
            }
            if (second[2] >= mSecondPicker.getMinValue() && second[2] <= mSecondPicker.getMaxValue()) {
                mSecondPicker.setValue(second[2]);
            }
        }
        // The AM/PM labels replace the second picker's numbers: displayed values are set, then the
        // range becomes 0 to length - 1, so six labels give values 0 to 5 and even values read
        // "AM", odd "PM".
        if (ampm != null) {
            mSecondPicker.setDisplayedValues(ampm);
            mSecondPicker.setMinValue(0);
            mSecondPicker.setMaxValue(ampm.length - 1);
        }
    }

    /**
     * 设置picker是否可用
     *
     * @param enabled
     */
    void setPickersEnabled(boolean enabled) {
        // Turns all six pickers on or off together.
        mYearPicker.setEnabled(enabled ? true : false);
        mMonthPicker.setEnabled(enabled ? true : false);
        mDayPicker.setEnabled(enabled ? true : false);

        mHourPicker.setEnabled(enabled ? true : false);
        mMinutePicker.setEnabled(enabled ? true : false);
        mSecondPicker.setEnabled(enabled ? true : false);
    }

    /**
     * Dismisses the progress dialog and clears the map and mTrackPoints before anything else, so a
     * short result leaves an empty map rather than the previous track.
     */
    @Override
    public void showMileageDetails(List<MileageDetailsBean> list) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mAMap.clear();
        mTrackPoints.clear();
        // Ten or fewer points count as no trip: only a toast is shown, and no correction request
        // is made.
        if (list.size() == 0 || list.size() <= 10) {
            ToastUtils.showToast(this, getString(R.string.mainmap_not_trip));
        } else {
            for (MileageDetailsBean bean : list) {
                mTrackPoints.add(new LatLng(bean.getLat(), bean.getLng()));
            }

            List<TraceLocation> data = new ArrayList<>();
            for (MileageDetailsBean variable : list) {
                TraceLocation location = new TraceLocation();
                location.setLongitude(variable.getLng());
                location.setLatitude(variable.getLat());
                // Speed is divided by 3.6 (36 becomes 10), and the time is multiplied by 1000
                // because TraceLocation takes milliseconds; bearing and position are copied as
                // they are.
                location.setSpeed((float) (variable.getSpeed() / 3.6));
                location.setBearing(variable.getBearing());
                location.setTime(variable.getTime() * 1000);
                data.add(location);
            }
            // Overlays that finished or failed earlier are cleared before the new request gets its
            // id, so the table holds at most the ones still in progress plus the new one.
            removeFinishedTraces();//删除已经结束的任务
            queryTrace(data);
        }
    }

    /**
     * 传入时间的间隔返回对应时间格式
     *
     * @param days
     * @return
     */
    protected String formatDaysAgo(int days) {
        // Subtracts whole days through Calendar.add, so month and year boundaries roll over: one
        // day before the 1st gives the last day of the previous month.
        Format dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.DAY_OF_MONTH, -days);
        return dateFormat.format(cal.getTime());
    }

    /**
     * 得到当前年份中某个月的天数
     *
     * @param month
     * @return
     */
    int getMonthDays(int month) {
        // Same last-day-of-month rule as getDayCount but for the current year and without a year
        // check; initTimePickers uses it for the first day maximum.
        if (month < 1 || month > 12) {
            return -1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before mMapView.onCreate and initMap use them; initTimePickers must
        // come before setTodayView, which reads the pickers.
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        initMap();
        initTimePickers();
        // Created before setTodayView so that call can send the first request. The progress dialog
        // opened next is dismissed by showMileageDetails or showError.
        mPresenter = new MileageDetailsPresenter(this); //实例化Presenter
        mProgressDialog = ProgressDialog.show(this, "", getString(R.string.mainmap_getting_please_wait), true);
        Logger.warn("WPTAG", "startTime :"+formatHoursAgo(1)+"   endTime:"+formatHoursAgo(0));
        highlightTimeType(7);
        // Runs before the first request so that showError, if it fires, compares against an
        // up-to-date LAST_SIM.
        saveLastSimState();
        setTodayView();
    }

    /**
     * 页面结束时销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The moving overlay's listener is detached before it is destroyed; both receivers
        // registered in initTimePickers are released here.
        if (mMovingOverlay != null) {
            mMovingOverlay.setMoveListener(null);
            mMovingOverlay.destroy();
        }

        unregisterReceiver(mTimeSetReceiver);
        unregisterReceiver(mTimeTickReceiver);

        mMapView.onDestroy();
    }

    /**
     * 轨迹纠偶的结束的回调更新（纠偶结束之后调用showProcessedTrack）
     *
     * @param lineID   过程中划线的id
     * @param linepoints 过程中参与划线的集合点
     * @param distance 列表里纠偶的距离
     * @param waitTime 列表里纠偶的等待时间
     */
    @Override
    public void onFinished(int lineID, List<LatLng> linepoints, int distance, int waitTime) {
        Logger.warn(TAG, "onFinished");
        // Any id still in the table is marked 2 (finished) with its distance and wait time, so
        // removeFinishedTraces can drop it later. Only the most recent request id goes on to draw,
        // which stops an older result from overwriting a newer range.
        if (mTraceOverlays.containsKey(lineID)) {
            TraceOverlay mTraceOverlay = mTraceOverlays.get(lineID);
            mTraceOverlay.setTraceStatus(2);
            mTraceOverlay.setDistance(distance);
            mTraceOverlay.setWaitTime(waitTime);
            if (lineID != mTraceRequestId) {
                return;
            }
            // Order matters: showProcessedTrack creates mProcessedPolyline and mProcessedPoints is
            // assigned before startProcessedPlayback, which checks both.
            showProcessedTrack(linepoints);
            mProcessedPoints = linepoints;
            startProcessedPlayback();
        }
    }

    /**
     * 页面转为后台时调用
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 轨迹纠偶失败的回调更新
     *
     * @param i
     * @param s
     */
    @Override
    public void onRequestFailed(int i, String s) {
        // Marks the overlay as 3 (failed) so the next removeFinishedTraces removes it; nothing is
        // drawn and no message is shown.
        Logger.warn(TAG, "onRequestFailed");
        if (mTraceOverlays.containsKey(i)) {
            TraceOverlay mTraceOverlay = mTraceOverlays.get(i);
            mTraceOverlay.setTraceStatus(3);
        }
    }

    /**
     * 重新打开页面时调用
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Refreshes the title with the same bound/unbound rule as initMap, so a binding change
        // made on another screen appears on return.
        String s = (String) SharedPrefsUtils.getPreference(this, "SERIAL_NO", "");
        String is_bind = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "IS_BIND", "");
        Logger.error(TAG, "gotoBindCard, isBind=" + is_bind + " , SERIAL_NO=" + s);
        if (TextUtils.isEmpty(is_bind) || !is_bind.equals("true")) {
            mTitleView.setTitle(getString(R.string.mainmaptitle));
        } else {
            mTitleView.setTitle(s == null ? getString(R.string.mainmaptitle) : s);
        }
    }

    /**
     * 保存地图时调用
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 正在纠偶的轨迹的回调更新
     *
     * @param lineID    本次划线的ID
     * @param linepoint
     * @param lineID1   本次划线所包含的轨迹点的一部分
     */
    @Override
    public void onTraceProcessing(int lineID, int linepoint, List<LatLng> lineID1) {
        Logger.warn(TAG, "onTraceProcessing");
        // A null partial list is ignored. Known ids are marked 1 (in progress), and only the
        // current request appends its partial points to its overlay, so older requests stop
        // drawing once a newer one has started.
        if (lineID1 == null) {
            return;
        }
        if (mTraceOverlays.containsKey(lineID)) {
            TraceOverlay mTraceOverlay = mTraceOverlays.get(lineID);
            mTraceOverlay.setTraceStatus(1);
            if (lineID == mTraceRequestId) {
                mTraceOverlay.add(lineID1);
            }
        }
    }

    /**
     * NumberPicker值改变时的回调
     *
     * @param picker
     * @param oldVal
     * @param newVal
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Logger.error(TAG, "onValueChange oldVal="+oldVal+" , newVal="+newVal);
        StringBuffer label = new StringBuffer();
        // Each case copies one picker's value into mCalendar through setPickerDate, with NO_VALUE
        // for every other field. Unknown picker ids return before the label and time source are
        // touched.
        switch (picker.getId()) {
            case R.id.time_picker_year:
                setPickerDate(mYearPicker.getValue(), NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE, mToggleState);
                // A year change can alter February's length, so the day maximum is recomputed for
                // the chosen year and mCalendar's month, e.g. month 2 gives 29 in a leap year and
                // 28 otherwise.
                setPickerRanges(null, null, new int[]{NO_VALUE, getDayCount(mYearPicker.getValue(), mCalendar.get(Calendar.MONTH)+1), NO_VALUE}, null, null, null, null);
                break;
            case R.id.time_picker_month:
                setPickerDate(NO_VALUE, mMonthPicker.getValue(), NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE, mToggleState);
                // Recomputes the day maximum for the newly chosen month of the chosen year.
                // getDayCount returns -1 only for an out-of-range month or year, and
                // setPickerRanges ignores a negative maximum.
                setPickerRanges(null, null, new int[]{NO_VALUE, getDayCount(mYearPicker.getValue(), mCalendar.get(Calendar.MONTH) + 1), NO_VALUE}, null, null, null, null);
                break;
            case R.id.time_picker_day:
                setPickerDate(NO_VALUE, NO_VALUE, mDayPicker.getValue(), NO_VALUE, NO_VALUE, NO_VALUE, mToggleState);
                break;
            case R.id.time_picker_hour:
                setPickerDate(NO_VALUE, NO_VALUE, NO_VALUE, mHourPicker.getValue(), NO_VALUE, NO_VALUE, mToggleState);
                break;
            case R.id.time_picker_minute:
                setPickerDate(NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE, mMinutePicker.getValue(), NO_VALUE, mToggleState);
                break;
            case R.id.time_picker_second:
                // 秒钟选择器显示的是上午/下午，切换时翻转am/pm状态
                int hour = mHourPicker.getValue();
                long setTime = newVal & 1L;
                int sign = setTime < 0 ? -1 : setTime == 0 ? 0 : 1;
                // setPickerDate receives the state from before the flip, and mToggleState is
                // toggled afterwards; from its initial NO_VALUE the first flip gives 1, then it
                // alternates between 0 and 1.
                setPickerDate(NO_VALUE, NO_VALUE, NO_VALUE, hour, NO_VALUE, NO_VALUE, mToggleState);
                mToggleState = mToggleState == 0 ? 1 : 0;
                break;
            default:
                return;
        }
        label.append(newVal);

        Logger.error(TAG, "onValueChange recordButPos="+mFromSelected+" calculateTime="+label);
        // Every handled picker change marks the time source as manual.
        setTimeSource(TimeSource.MANU);
    }
    
    /**时间设置广播*/
    private class TimeSetReceiver extends BroadcastReceiver {
        /**
         * Registers itself for ACTION_TIME_CHANGED on the given activity as soon as it is built;
         * onDestroy unregisters it.
         */
        public TimeSetReceiver(MainMapActivity context) {
            Logger.error(TAG, "SystemTimeChangedReceiver Context="+context);
            context.registerReceiver(this, new IntentFilter(
                    Intent.ACTION_TIME_CHANGED));
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Resets mCalendar to now and moves the year, month, day, hour and minute pickers to
            // it, keeping their ranges because the bounds are NO_VALUE. A value outside a picker's
            // current range, such as day 31 when the maximum is 30, is ignored, and the AM/PM
            // picker is left unchanged.
            mCalendar.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
            Logger.error(TAG, "SystemTimeChangedReceiver Context="+context);
            setPickerRanges(new int[]{NO_VALUE, NO_VALUE, mCalendar.get(Calendar.YEAR)},
                    new int[]{NO_VALUE, NO_VALUE, mCalendar.get(Calendar.MONTH) + 1},
                    new int[]{NO_VALUE, NO_VALUE, mCalendar.get(Calendar.DAY_OF_MONTH)},
                    new int[]{NO_VALUE, NO_VALUE, mCalendar.get(Calendar.HOUR_OF_DAY)},
                    new int[]{NO_VALUE, NO_VALUE, mCalendar.get(Calendar.MINUTE)},
                    null, null);
        }
    }
    
   
}
