/*
 * Screen that shows one car's details in seven text fields and sends an unbind request for that
 * car. onCreate binds the views and creates two presenters. It then takes the car from the
 * "cur_car_info" extra, or builds a bean holding only the saved "car_id", and initViews fills the
 * fields and registers the scan-result receiver that onDestroy unregisters. The unbind button
 * checks the network and the serial field, copies the fields into a RequestBindcardBean and shows
 * a progress dialog. The presenter's answer arrives at showModifyCarMessage, which broadcasts and
 * finishes, or at showModifyCarError.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.support.annotation.Nullable;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.selvelix.trafficmove.contract.CardDetailsContract;
import com.selvelix.trafficmove.presenter.BindCarPresenter;
import com.selvelix.trafficmove.presenter.BindCardPresenter;
import com.selvelix.trafficmove.ui.activity.StartScanActivity;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.KeyboardController;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;

import java.util.List;

public class LoveMyCardActivity extends BaseActivity implements
        BindCardContract.BindCardView, CardDetailsContract.CardDetailsView {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.btn_untying_btn)
    Button untyingBtn;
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
    /**
     * Copies of the field texts taken by onUntyingClick just before the request is built.
     */
    String serNo;
    String carNumber;
    String carBrand;
    String carType;
    String carColor;
    String carEngine;

    /**
     * BindCardPresenter created in onCreate with this activity as its view; onUntyingClick sends
     * the request through it.
     */
    BindCardContract.BindCardPresenter unbindPresenter;
    ProgressDialog progressDialog;
    KeyboardController keyboardHelper;
    /**
     * The car on screen, set in onCreate before initViews reads it; its getCarId is the id sent
     * with the unbind request.
     */
    CardDetailsBean currentCar;

    private List<CardDetailsBean> carList;
    /**
     * BindCarPresenter created in onCreate with this activity as its CardDetailsView, the
     * interface that showCardDetails and showEmpty implement.
     */
    private CardDetailsContract.CardDetailsPresenter bindPresenter;

    /**
     * Writes each bean value into its field, with an empty string for null so an earlier car's
     * text is not left behind on a refill. The mapping is not one-to-one by name: getCarType fills
     * the brand field, getCarModel the type field and getVin the frame field. detailsBean must be
     * non-null.
     */
    private void fillCardDetails(CardDetailsBean detailsBean) {
        if (null != detailsBean.getSerNo()) {
            inputET.setText(detailsBean.getSerNo());
        } else {
            inputET.setText("");
        }

        if (null != detailsBean.getCarNo()) {
            cardNumET.setText(detailsBean.getCarNo());
        } else {
            cardNumET.setText("");
        }

        if (null != detailsBean.getCarType()) {
            cardBrandET.setText(detailsBean.getCarType());
        } else {
            cardBrandET.setText("");
        }

        if (null != detailsBean.getCarModel()) {
            carTypeET.setText(detailsBean.getCarModel());
        } else {
            carTypeET.setText("");
        }

        if (null != detailsBean.getColor()) {
            cardcolorET.setText(detailsBean.getColor());
        } else {
            cardcolorET.setText("");
        }

        if (null != detailsBean.getEngine()) {
            cardEngineET.setText(detailsBean.getEngine());
        } else {
            cardEngineET.setText("");
        }

        if (null != detailsBean.getVin()) {
            carFrameET.setText(detailsBean.getVin());
        } else {
            carFrameET.setText("");
        }
    }

    /**
     * Must run after ButterKnife.bind and after currentCar is set, because it fills the fields
     * from currentCar and needs the bound views.
     */
    private void initViews() {
        titleView.setTitle(getString(R.string.lovemycar_str));//设置标题
        titleView.setLeftButton(getString(R.string.back), new FinishOnClickListener(this));
        titleView.setRightButton(getString(R.string.complete), new ConfirmBindClickListener(this));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Action_start_scan_result");
        // This registration pairs with the unregisterReceiver in onDestroy;
        // "Action_start_scan_result" is the action this screen listens for after startScanZxing.
        registerReceiver(scanResultReceiver, intentFilter);

        fillCardDetails(currentCar);

        // 初始化键盘
        keyboardHelper = new KeyboardController(this,cardNumET);
        // 隐藏键盘
        cardNumET.setOnTouchListener(new HideKeyboardTouchListener(this));

        // 隐藏键盘
        cardNumET.setOnFocusChangeListener(new KeyboardFocusListener(this));

        // 隐藏键盘
        inputET.setOnEditorActionListener(new EditorNextActionListener(this));
    }


    /**
     * Created when the activity is constructed, so it already exists when initViews registers it.
     */
    private BroadcastReceiver scanResultReceiver = new ScanResultReceiver(this);


    String carFrame = "";
    private String pendingText = "";


    /**
     * The steps run in this order: network check, non-empty serial check, copy of the fields,
     * progress dialog, request. Either early return leaves no dialog showing, so nothing needs
     * dismissing.
     */
    @OnClick(R.id.btn_untying_btn)
    public void onUntyingClick(View view) {

        // When the activity was opened without extras, this is the "car_id" preference, which
        // defaults to 0.
        int carId = currentCar.getCarId();
        Logger.warn("解除绑定---carId--->" + carId);
        if (!NetworkUtils.isConnected(this)) {

            ToastUtils.showToast(getApplicationContext(), getString(R.string.check_network));
            return;
        }
        if (inputET.getText().toString().equals("")) {

            ToastUtils.showToast(getApplicationContext(), getString(R.string.tips_bind_card));
            return;
        }
        inputET.setText("");

        serNo = inputET.getText().toString();
        carNumber = cardNumET.getText().toString();
        carBrand = cardBrandET.getText().toString();
        carType = carTypeET.getText().toString();
        carColor = cardcolorET.getText().toString();
        carEngine = cardEngineET.getText().toString();
        carFrame = carFrameET.getText().toString();

        // The dialog stays up until showModifyCarMessage or showModifyCarError dismisses it.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.unbindcard), true);
        // The first constructor argument is always an empty string; the car id comes from
        // currentCar, not from the fields.
        RequestBindcardBean requestBindcardBean = new RequestBindcardBean("", carNumber, carBrand, carType,
                carColor, carEngine, carFrame, carId);

        unbindPresenter.bindCardRequest(requestBindcardBean);


    }

    /**
     * Opens StartScanActivity with "scantype" set to the string "false", not a boolean extra.
     */
    @OnClick(R.id.bindcar_start_zing)
    public void startScanZxing(View view) {
        Logger.warn("<---startScanZxing--->");
        Bundle bundle = new Bundle();
        bundle.putString("scantype", "false");
        ActivityUtils.startActivity(this, StartScanActivity.class, bundle);
    }

    /**
     * Always dismisses the dialog first. A message without "Null" is shown as it is. The relogin
     * toast appears only when the message both contains "Null" and equals not_admin_str; any other
     * message is not shown.
     */
    @Override
    public void showModifyCarError(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (!message.contains("Null")) {
            ToastUtils.showToast(getApplicationContext(), message);
        } else if (message.equals(getString(R.string.not_admin_str))) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.start_relogin));
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_mycard_layout_main);
        ButterKnife.bind(this);
        unbindPresenter = new BindCardPresenter(this);
        bindPresenter = new BindCarPresenter(this);
        // Opened with extras, the serializable "cur_car_info" is used. Otherwise a fresh bean
        // carries only the stored car id. The Integer cast requires "car_id" to have been stored
        // as an Integer.
        if (null != getIntent() && null != getIntent().getExtras()) {
            currentCar = (CardDetailsBean) getIntent().getExtras().getSerializable("cur_car_info");
        } else {
            currentCar = new CardDetailsBean();
            currentCar.setCarId(((Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "car_id", 0)));
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scanResultReceiver != null) {
            unregisterReceiver(scanResultReceiver);
        }
    }

    /**
     * Makes the field focusable by key and by touch again, the inverse of setReadOnly.
     */
    public void setEditable(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
    }

    /**
     * Removes both kinds of focus and clears any click listener, so touching the field neither
     * opens input nor triggers a handler.
     */
    public void setReadOnly(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(null);
    }

    /**
     * Shows the first car whose isDefault is 1 and ignores the rest. If the list is empty or has
     * no default car, the fields keep their current text.
     */
    @Override
    public void showCardDetails(List<CardDetailsBean> response) {
        for (CardDetailsBean carSimpleDetails : response) {
            if (carSimpleDetails.getIsDefault() == 1) {
                fillCardDetails(carSimpleDetails);
                break;
            }
        }
    }

    @Override
    public void showEmpty() {
        ToastUtils.showToast(this, getString(R.string.lovemycard_bindcard_error));
        Logger.error("getBindCarError--------------------->");
    }

    /**
     * On success the broadcast "wwc2.Action_ACTION_UNBIND.com" goes out before finish(), so
     * receivers elsewhere learn of the unbind while this screen closes.
     */
    @Override
    public void showModifyCarMessage(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, message);
        sendBroadcast(new Intent("wwc2.Action_ACTION_UNBIND.com"));
        finish();
    }
}
