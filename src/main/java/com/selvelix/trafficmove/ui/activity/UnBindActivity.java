/*
 * Unbinding screen: the user types a serial number or scans one, then submits it. initViews finds
 * the views by id, sets this activity as the click listener for the scan area and the OK button,
 * and registers scanResultReceiver for the broadcast that StartScanActivity sends. onBindcardOK
 * wraps the serial in an UnBindcardBean for the presenter, whose outcome comes back as a toast
 * through showBindCardError or showBindCardMessage.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.request.UnBindcardBean;
import com.selvelix.trafficmove.contract.CarDefaultBindContract;
import com.selvelix.trafficmove.presenter.CarDefaultBindPresenter;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;

public class UnBindActivity extends BaseActivity implements CarDefaultBindContract.BindCardStatusView, View.OnClickListener {
    private TitleView titleView;
    private ViewGroup scanLayout;
    EditText serialInput;
    private Button okButton;
    private CarDefaultBindContract.BindCardResultView presenter;
    private String serialNumber;
    /**
     * Created with the activity, so the null check in onDestroy always passes; it is registered in
     * initViews and unregistered in onDestroy.
     */
    private BroadcastReceiver scanResultReceiver = new UnBindScanReceiver(this);

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.titleView);
        scanLayout = (ViewGroup) findViewById(R.id.bindcar_start_zing);
        serialInput = (EditText) findViewById(R.id.bindcar_input_num);
        okButton = (Button) findViewById(R.id.btn_bindcar_ok);
        scanLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
        titleView.setTitle(getString(R.string.un_Bind));
        titleView.setLeftButton(getString(R.string.back), new UnBindCloseListener(this));
        IntentFilter filter = new IntentFilter();
        filter.addAction("Action_start_scan_result");
        // The receiver stays registered from onCreate to onDestroy, so a scan result sent while
        // StartScanActivity is in front still reaches this screen.
        registerReceiver(scanResultReceiver, filter);
        serialInput.setOnEditorActionListener(new UnBindEditorActionListener(this));
    }

    public void onBindcardOK(View view) {
        serialNumber = serialInput.getText().toString();
        // Only the empty string is rejected, so a serial of spaces still goes to the presenter.
        if (serialNumber.equals("")) {
            ToastUtils.showToast(this, getString(R.string.please_input_serno));
            return;
        }
        UnBindcardBean deleteBean = new UnBindcardBean(serialNumber);
        presenter.onUnbindCardSuccess(deleteBean);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The scan area starts the scanner, the OK button submits, and any other id is ignored.
        if (id != R.id.bindcar_start_zing) {
            if (id == R.id.btn_bindcar_ok) {
                onBindcardOK(view);
            }
        } else {
            startScanZxing(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_bind);
        // The presenter is built before initViews, so it exists before any click can reach
        // onBindcardOK.
        presenter = new CarDefaultBindPresenter(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scanResultReceiver != null) {
            unregisterReceiver(scanResultReceiver);
        }
    }

    public void startScanZxing(View view) {
        Bundle data = new Bundle();
        // The string "true" makes StartScanActivity show its bind_auto title.
        data.putString("scantype", "true");
        ActivityUtils.startActivity(this, StartScanActivity.class, data);
    }

    @Override
    public void showBindCardError(String error) {
        ToastUtils.showToast(this, error);
    }

    /**
     * Success and failure both end in a toast only; the screen stays open.
     */
    @Override
    public void showBindCardMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
