/*
 * Shows the latest OBD readings for the stored device serial number and lets the user pick an
 * upload interval. onCreate binds views, creates an ObdPresenter with this activity as its view,
 * then reads the serial number and requests data. The presenter answers through showObdInfo, which
 * fills one text view per P-field with its unit. The fault-code, refresh and settings buttons all
 * go through setItemClick, which checks connectivity first. The interval picker works on option
 * indexes, which convertIntervalIndex converts to and from seconds, and showEmpty stores
 * obdIntervalTime in AppPrefs.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.ObdInfoBean;
import com.selvelix.trafficmove.bean.request.RequestCarSerNoBean;
import com.selvelix.trafficmove.contract.ObdContract;
import com.selvelix.trafficmove.presenter.ObdPresenter;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ObdActivity extends BaseActivity implements ObdContract.ObdView{

    private static final String TAG = "ObdActivity";

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.tv_last_time)
    TextView tv_lastTime;    //最近更新时间

    @BindView(R.id.tv_vin)
    TextView tv_vin;  // P1 车架号 VIN

    @BindView(R.id.tv_cur_speed)
    TextView tv_curSpeed;   //P2 车速 km/h

    @BindView(R.id.tv_cur_oil_consumption)
    TextView tv_curOilConsumption; //P4 即时油耗

    @BindView(R.id.tv_voltage)
    TextView tv_voltage;    //P3蓄电池电压 V

    @BindView(R.id.tv_coolant_liquid)
    TextView tv_coolantLiquid;    //P9 冷却液温度 ℃

    @BindView(R.id.tv_engine_speed)
    TextView tv_engineSpeed;  //  P6发动机转速 Rpm

    @BindView(R.id.tv_engine_load)
    TextView tv_engineLoad;    //P7 发动机负载值 %

    @BindView(R.id.tv_fuel_level)
    TextView tv_fuelLevel;    //P5 燃油水平 %

    @BindView(R.id.tv_engine_work_time)
    TextView tv_engineWorkTime;  // P8 发动机工作时间 s

    @BindView(R.id.tv_air_flow)
    TextView tv_airFlow;      //P12 空气流量 g/s

    @BindView(R.id.tv_inlet_temperature)
    TextView tv_inletTemperature;  //P15 进气温度 ℃

    @BindView(R.id.tv_throttle_position)
    TextView tv_throttlePosition;  //P13 节气门位置 %

    @BindView(R.id.tv_intake_manifold_pressure)
    TextView tv_intakeManifoldPressure; //P14 进气歧管绝对压力 Kpa

    @BindView(R.id.tv_environment_temperature)
    TextView tv_environmentTemperature; //环境温度 P10 ℃


    /**
     * 设备的sn号
     */
    String serialNo = "";

    /**
     * OBD上传频率 单位秒
     */
    int obdIntervalTime = -1;

    /**
     * Created in onCreate before loadSerialNo runs, because requestData calls it straight away.
     */
    ObdContract.ObdPresenter presenter;

    /**
     * OBD 上传频率选择面板
     */
    private com.bigkoo.pickerview.view.OptionsPickerView intervalPicker;

    /**
     * 默认显示的是关闭
     */
    final int convertIntervalIndex(int value, boolean transMillis) {
        // With transMillis true, value is a picker index and the result is seconds: 1→3, 2→10,
        // 3→20, 4→30, and any other index gives -1, the off state. With false, the mapping runs
        // the other way, and any unmatched value gives index 0, the off entry. For example, 10
        // seconds gives 2 and -1 gives 0.
        int time = 0;
        if(transMillis) {
            if (value == 4) {
                time = 30;
            } else if (value == 3) {
                time = 20;
            } else if (value == 2) {
                time = 10;
            } else if (value == 1) {
                time = 3;
            } else {
                time = -1;
            }
        }else{
            if(value == 30){
                return 4;
            }else if(value == 20){
                return 3;
            }else if(value == 10){
                return 2;
            }else if(value == 3){
                return 1;
            }else{
                return 0;
            }
        }
        // Only the transMillis branch reaches this line, because the other branch returns from
        // inside each case.
        return time;
    }


    /**
     * Builds a new picker on every call and preselects the index for the given seconds. For
     * example, time 20 selects option 3, "20 <unit>". The same items list goes to
     * ObdIntervalPickListener and to setPicker, and tapping outside the picker does not dismiss
     * it.
     */
    private void showIntervalPicker(int time){
        Logger.warn("ObdActivity showObdIntervalTimePickerView " +
                "展示中的数据:"+time);
        List<String> items = this.buildIntervalOptions();
        this.intervalPicker = new OptionsPickerBuilder(this, new ObdIntervalPickListener(this, items))
                .setTitleText(getString(R.string.upload_frequency))
                .setSelectOptions(convertIntervalIndex(time,false))
                .setOutSideCancelable(false)
                .setSubmitText(getString(R.string.dialog_ok))
                .setCancelText(getString(R.string.dialog_cancel))
                .build();
        intervalPicker.setPicker(items);
        this.intervalPicker.show();
    }

    /**
     * Position matters: entry 0 is the off option and entries 1–4 are 3, 10, 20 and 30 seconds,
     * the order that convertIntervalIndex maps to.
     */
    private List<String> buildIntervalOptions(){
        List<String> items = new ArrayList<String>();
        String unit = getString(R.string.time_unit_second);
        items.add(getString(R.string.rtc_close));
        items.add("3 " + unit);
        items.add("10 " + unit);
        items.add("20 " + unit);
        items.add("30 " + unit);
        return items;
    }

    /**
     * Uses the empty default when no serial number is stored, and the request is still sent with
     * that value.
     */
    private void loadSerialNo(){
        serialNo = (String) SharedPrefsUtils.getPreference(this, "SERIAL_NO", "");
        requestData();
    }

    /**
     * Sends the OBD query only when the network is up and the "isLogin" preference is true. With
     * no network it shows a toast, while a logged-out user gets neither a request nor a message.
     */
    private void requestData() {
        Logger.warn("ObdActivity requestData");
        if(NetworkUtils.isConnected(getApplicationContext())){
            if((boolean)SharedPrefsUtils.getPreference(this, "isLogin",false)) {
                RequestCarSerNoBean requestCarSerNoBean = new RequestCarSerNoBean(serialNo);
                presenter.requestObdInfo(requestCarSerNoBean);
            }
        }else{
            ToastUtils.showToast(getApplicationContext(), getString(R.string.check_network));
        }
    }

    @Override// ObdView
    public void showEmpty() {
        // Persists obdIntervalTime to AppPrefs, and the settings button reads that value back to
        // preselect the picker.
        Logger.warn("ObdActivity editObdSuccess editObdInterval=" + obdIntervalTime);
        AppPrefs.setObdInterval(obdIntervalTime);
    }

    @Override// ObdView
    public void showIntervalError(int code, String message) {
        Logger.warn("ObdActivity editObdError code=" + code + "; msg=" + message);
        // A toast appears only when the code is nonzero and the message is not empty.
        if(code !=0 && !TextUtils.isEmpty(message)){
            ToastUtils.showToast(ObdActivity.this, message);
        }

    }

    @Override// ObdView
    public void showObdInfo(ObdInfoBean bean) {
        // A null bean leaves the previous values on screen. Each shown field is its raw value plus
        // a fixed unit, and P11 is not displayed here.
        if(bean!=null) {
            tv_lastTime.setText(getString(R.string.last_time)+": "+bean.getTime());
            tv_vin.setText(bean.getP1());
            tv_curSpeed.setText(bean.getP2()+" Km/H");
            tv_curOilConsumption.setText(bean.getP4()+" L/H");
            tv_voltage.setText(bean.getP3()+" V");
            tv_coolantLiquid.setText(bean.getP9() +" ℃");
            tv_engineSpeed.setText(bean.getP6()+" Rpm");
            tv_engineLoad.setText(bean.getP7()+" %");
            tv_fuelLevel.setText(bean.getP5()+" %");
            tv_engineWorkTime.setText(bean.getP8()+" s");
            tv_airFlow.setText(bean.getP12()+" g/s");
            tv_inletTemperature.setText(bean.getP15()+" ℃");
            tv_throttlePosition.setText(bean.getP13()+" %");
            tv_intakeManifoldPressure.setText(bean.getP14()+" Kpa");
            tv_environmentTemperature.setText(bean.getP10()+" ℃");
        }
    }

    @Override// ObdView
    public void showQueryError(int code, String message) {

    }

    @Override// BaseActivity
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obd);
        ButterKnife.bind(this);
        titleView.setTitle(getString(R.string.home_obd));
        titleView.setLeftButton(R.mipmap.ic_back, new ObdFinishListener(this));
        // The presenter must exist before loadSerialNo, which sends a request through it
        // immediately.
        presenter = new ObdPresenter(this);
        loadSerialNo();
    }

    @OnClick({R.id.tv_fault_code,R.id.btn_refresh, R.id.btn_set})
    public void setItemClick(View view){
        // One connectivity check guards all three buttons, so even opening the fault-code screen
        // needs a network.
        if (!NetworkUtils.isConnected(CardApplication.getInstance())) {
            ToastUtils.showToast(CardApplication.getInstance(), getString(R.string.check_network));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_fault_code:
                Intent intent = new Intent(ObdActivity.this, ObdFaultActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_refresh:
                //刷新数据
                requestData();
                break;
            case R.id.btn_set:
                // Passes the stored interval in seconds, and showIntervalPicker converts it to an
                // option index.
                showIntervalPicker(AppPrefs.getObdInterval());
                break;
            default:
                break;
        }
    }

}
