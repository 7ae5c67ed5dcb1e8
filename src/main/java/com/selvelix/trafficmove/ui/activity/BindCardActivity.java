/*
 * Form screen for binding a car to a device serial number, or for editing an existing binding. A
 * non-zero car_id extra marks edit mode and triggers a details query, whose result fills the
 * fields through showCardDetails. On submit, the serial and plate are required. The request goes
 * to carUpdatePresenter when carId is set, otherwise to carAddPresenter. On success the serial is
 * saved under SERIAL_NO and the screen finishes. A scan broadcast receiver is registered in
 * initView and unregistered in onDestroy.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.CardDetailsBean;
import com.selvelix.trafficmove.bean.request.RequestBindcardBean;
import com.selvelix.trafficmove.contract.BindCardContract;
import com.selvelix.trafficmove.contract.CarDefaultBindContract;
import com.selvelix.trafficmove.contract.CardDetailsContract;
import com.selvelix.trafficmove.presenter.BindCarPresenter;
import com.selvelix.trafficmove.presenter.BindCardPresenter;
import com.selvelix.trafficmove.presenter.CarDefaultBindPresenter;
import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.KeyboardController;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;

import java.util.List;

public class BindCardActivity extends BaseActivity implements BindCardContract.BindCardView, CardDetailsContract.CardDetailsView, CarDefaultBindContract.BindCardStatusView {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.bindcar_start_zing)
    ViewGroup zingVG;
    @BindView(R.id.bindcar_input_num)
    EditText inputET;
    @BindView(R.id.bindcar_input_cardnum)
    EditText cardNumET;
    @BindView(R.id.bindcar_input_carbrand)
    EditText cardBrandET;
    @BindView(R.id.bindcar_input_type)
    EditText carTypeET;
    @BindView(R.id.bindcar_input_cardcolor)
    EditText cardcolorET;
    @BindView(R.id.bindcar_input_cardEngine)
    EditText cardEngineET;
    @BindView(R.id.bindcar_input_cardFrame)
    EditText carFrameET;

    private BindCardContract.BindCardPresenter carUpdatePresenter;
    private CardDetailsContract.CardDetailsPresenter carQueryPresenter;
    /**
     * Declared as the result-view interface but constructed as CarDefaultBindPresenter. Its
     * onBindCardSuccess is the path used to add a new car.
     */
    private CarDefaultBindContract.BindCardResultView carAddPresenter;

    /**
     * Stays 0 when no car_id extra is present. Zero selects the add path in onBindcardOK; any
     * other value selects update.
     */
    private int carId;
    /**
     * Set only in onBindcardOK. showBindCardMessage calls equals on it, so it relies on a submit
     * having happened first.
     */
    private String serNo;
    private String carNo;
    private String carType;
    private String carModel;
    private String color;
    private String engine;
    /**
     * Starts as an empty string, while the other car fields stay null until the first submit.
     */
    private String vin = "";
    KeyboardController cardNumWatcher;
    /**
     * Built with this activity at construction time, and registered in initView.
     */
    private BroadcastReceiver scanResultReceiver = new BindCardScanReceiver(this);


    private void gotoMainActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("logintype", "login");
        ActivityUtils.jumpToActivity(this, MainActivity.class, bundle);
    }

    /**
     * Must run after ButterKnife.bind, because it uses titleView and the bound EditTexts. It
     * registers the receiver that onDestroy unregisters.
     */
    private void initView() {
        titleView.setTitle(getString(R.string.bind_auto));
        titleView.setLeftButton(getString(R.string.back), new BindCardCloseListener(this));
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this action reach the scan receiver.
        intentFilter.addAction(Action_start_SCAN_RESULT);
        registerReceiver(scanResultReceiver, intentFilter);
        // Attaches a KeyboardController to the plate field; it is kept in cardNumWatcher.
        cardNumWatcher = new KeyboardController(this, cardNumET);
        cardNumET.setOnTouchListener(new BindCardTouchListener(this));
        cardNumET.setOnFocusChangeListener(new BindCardFocusListener(this));
        inputET.setOnEditorActionListener(new BindCardEditorListener(this));
    }

    @Override
    public void showModifyCarError(String error) {
        // The not-admin error text is replaced with a prompt to log in again. Any other error is
        // shown unchanged.
        if (error.equals(getString(R.string.not_admin_str))) {
            ToastUtils.showToast(this, getString(R.string.start_relogin));
        } else {
            ToastUtils.showToast(this, error);
        }
    }

    @Override
    public void showModifyCarMessage(String message) {
        ToastUtils.showToast(this, message);
        // Closes the form once the modification is confirmed.
        finish();
    }

    /**
     * Fills the form from the first record only. Each null field is shown as an empty string, so
     * no text from an earlier fill remains. An empty list makes data.get(0) throw
     * IndexOutOfBoundsException.
     */
    @Override
    public void showCardDetails(List<CardDetailsBean> data) {
        if (data.get(0).getSerNo() != null) {
            inputET.setText(data.get(0).getSerNo());
        } else {
            inputET.setText("");
        }
        if (data.get(0).getCarNo() != null) {
            cardNumET.setText(data.get(0).getCarNo());
        } else {
            cardNumET.setText("");
        }
        if (data.get(0).getCarType() != null) {
            cardBrandET.setText(data.get(0).getCarType());
        } else {
            cardBrandET.setText("");
        }
        if (data.get(0).getCarModel() != null) {
            carTypeET.setText(data.get(0).getCarModel());
        } else {
            carTypeET.setText("");
        }
        if (data.get(0).getColor() != null) {
            cardcolorET.setText(data.get(0).getColor());
        } else {
            cardcolorET.setText("");
        }
        if (data.get(0).getEngine() != null) {
            cardEngineET.setText(data.get(0).getEngine());
        } else {
            cardEngineET.setText("");
        }
        if (data.get(0).getVin() != null) {
            carFrameET.setText(data.get(0).getVin());
        } else {
            carFrameET.setText("");
        }
        Logger.warn("car_id------->" + data.get(0).getCarId());
    }

    /**
     * Nothing happens when the query returns no data, so the form keeps its current contents.
     */
    @Override
    public void showEmpty() {

    }

    /**
     * Broadcast action that the scan receiver's filter listens for, set up in initView.
     */
    private static final String Action_start_SCAN_RESULT = "Action_start_scan_result";

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindcard_layout_main);
        ButterKnife.bind(this);
        // Each presenter is given this activity as its view.
        carUpdatePresenter = new BindCardPresenter(this);
        carQueryPresenter = new BindCarPresenter(this);
        carAddPresenter = new CarDefaultBindPresenter(this);

        // car_id is read only when extras exist. A non-zero id means edit mode, so the existing
        // details are requested before initView runs.
        if (getIntent() != null && getIntent().getExtras() != null) {
            carId = getIntent().getExtras().getInt("car_id");
            if (carId != 0) {
                carQueryPresenter.requestCardDetails();
            }
        }
        // Runs after bind and after the presenters exist.
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call made in initView.
        if (scanResultReceiver != null) {
            unregisterReceiver(scanResultReceiver);
        }
    }

    @OnClick(R.id.bindcar_start_zing)
    public void startScanZxing(View view) {
        Bundle bundle = new Bundle();
        // scantype is passed as the string "true", not as a boolean.
        bundle.putString("scantype", "true");
        ActivityUtils.openActivity(this, StartScanActivity.class, bundle);
    }

    @Override
    public void showBindCardError(String error) {
        // Same error mapping as showModifyCarError.
        if (error.equals(getString(R.string.not_admin_str))) {
            ToastUtils.showToast(this, getString(R.string.start_relogin));
        } else {
            ToastUtils.showToast(this, error);
        }
    }

    @Override
    public void showBindCardMessage(String message) {
        ToastUtils.showToast(this, message);
        Logger.warn("inputStr------>" + serNo);
        // onBindcardOK rejects an empty serial, so after a submit this write always happens. The
        // bound serial is stored under SERIAL_NO before the screen closes.
        if (!serNo.equals("")) {
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "SERIAL_NO",
                    serNo);
        }
        finish();
    }

    @OnClick(R.id.btn_bindcar_ok)
    public void onBindcardOK(View view) {
        // Every field is read at submit time. Blank optional fields are sent as empty strings.
        serNo = inputET.getText().toString();
        carNo = cardNumET.getText().toString();
        carType = cardBrandET.getText().toString();
        carModel = carTypeET.getText().toString();
        color = cardcolorET.getText().toString();
        engine = cardEngineET.getText().toString();
        vin = carFrameET.getText().toString();
        // The serial is checked before the plate, so if both are blank only the serial prompt
        // appears.
        if (serNo.equals("")) {
            ToastUtils.showToast(this, getString(R.string.please_input_serno));
            return;
        }
        if (carNo.equals("")) {
            ToastUtils.showToast(this, getString(R.string.please_input_carnum));
            return;
        }

        RequestBindcardBean requestBean = new RequestBindcardBean();
        requestBean.setSerNo(serNo);
        requestBean.setCarNo(carNo);
        requestBean.setCarType(carType);
        requestBean.setCarModel(carModel);
        requestBean.setColor(color);
        requestBean.setEngine(engine);
        requestBean.setVin(vin);
        // Example: opened with car_id 12, the request carries carId 12 and goes to
        // carUpdatePresenter. Opened with no extra, carId stays 0, no id is set, and the request
        // goes to carAddPresenter.
        if (carId != 0) {
            requestBean.setCarId(carId);
            carUpdatePresenter.bindCardRequest(requestBean);
        } else {
            carAddPresenter.onBindCardSuccess(requestBean);
        }


    }
}
