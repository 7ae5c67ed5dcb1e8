/*
 * QR scanner screen. The "scantype" extra picks the title. The ZXingView camera starts in onStart
 * and stops in onStop, and the view is destroyed in onDestroy. A successful scan vibrates,
 * broadcasts the text under "Action_start_scan_result" and finishes, so a caller such as
 * UnBindActivity receives it through a registered receiver rather than an activity result.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.view.TitleView;

public class StartScanActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.titleView)
    TitleView titleView;

    private void initViews() {
        TitleView titleView;
        int strId;
        // The intent must carry extras containing "scantype", or this throws a
        // NullPointerException; only the exact string "true" selects the bind_auto title.
        if (getIntent().getExtras().getString("scantype").equals("true")) {
            titleView = this.titleView;
            strId = R.string.bind_auto;
        } else {
            titleView = this.titleView;
            strId = R.string.lovemycar_str;
        }
        titleView.setTitle(getString(strId));
        titleView.setLeftButton(getString(R.string.back), new StartScanCloseListener(this));
        mZXingView.setDelegate(this);
        // Decoding is limited to the drawn scan box, so codes outside it are ignored.
        mZXingView.getScanBoxView().setOnlyDecodeScanBoxArea(true);
    }

    private void vibrate() {
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Logger.warn("打开相机出错");
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startscan_layout_main);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.changeToScanQRCodeStyle();
        // Only QR codes are decoded, with no extra decode hints.
        mZXingView.setType(BarcodeType.ONLY_QR_CODE, null);
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        mZXingView.startSpot();
        Intent intent = new Intent();
        intent.setAction("Action_start_scan_result");
        intent.putExtra("result", result);
        // The broadcast is implicit, so every receiver registered for this action gets the scanned
        // text.
        sendBroadcast(intent);
        finish();
    }
}
