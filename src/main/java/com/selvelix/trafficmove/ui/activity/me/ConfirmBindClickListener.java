/*
 * Handles the confirm tap on the card-binding screen of LoveMyCardActivity. It needs a network
 * connection and a non-empty serial field. It then shows a blocking progress dialog, copies every
 * form field into the activity's fields and hands a RequestBindcardBean to the activity's
 * unbindPresenter. The car id comes from the activity's currentCar, so that must be set before a
 * click. Each failed check shows a toast and sends nothing.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.app.ProgressDialog;
import android.view.View;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.request.RequestBindcardBean;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.ToastUtils;

class ConfirmBindClickListener implements View.OnClickListener {
    final LoveMyCardActivity activity;

    ConfirmBindClickListener(LoveMyCardActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Read before any check, so currentCar must be non-null even when the device is offline.
        int carId = this.activity.currentCar.getCarId();
        Logger.warn("确认修改---carId--->" + carId);
        if (NetworkUtils.isConnected(this.activity)) {
            // The same empty string serves as the emptiness test and as the dialog title.
            String str = "";
            // Only the serial field is checked; an empty plate, brand or other field is still
            // copied and sent.
            if (this.activity.inputET.getText().toString().equals(str)) {
                ToastUtils.show(this.activity.getApplicationContext(), this.activity.getString(R.string.tips_bind_card));
                return;
            }
            LoveMyCardActivity loveMyCardActivity = this.activity;
            // The dialog is stored on the activity, not in a local, and the true flag makes it
            // indeterminate; it is shown before the request goes out.
            loveMyCardActivity.progressDialog = ProgressDialog.show(loveMyCardActivity, str, loveMyCardActivity.getString(R.string.modifying_please_wait), true);
            LoveMyCardActivity loveMyCardActivity2 = this.activity;
            loveMyCardActivity2.serNo = loveMyCardActivity2.inputET.getText().toString();
            loveMyCardActivity2 = this.activity;
            loveMyCardActivity2.carNumber = loveMyCardActivity2.cardNumET.getText().toString();
            loveMyCardActivity2 = this.activity;
            loveMyCardActivity2.carBrand = loveMyCardActivity2.cardBrandET.getText().toString();
            loveMyCardActivity2 = this.activity;
            loveMyCardActivity2.carType = loveMyCardActivity2.carTypeET.getText().toString();
            loveMyCardActivity2 = this.activity;
            loveMyCardActivity2.carColor = loveMyCardActivity2.cardcolorET.getText().toString();
            loveMyCardActivity2 = this.activity;
            loveMyCardActivity2.carEngine = loveMyCardActivity2.cardEngineET.getText().toString();
            loveMyCardActivity2 = this.activity;
            loveMyCardActivity2.carFrame = loveMyCardActivity2.carFrameET.getText().toString();
            RequestBindcardBean bean = new RequestBindcardBean(this.activity.serNo, this.activity.carNumber, this.activity.carBrand, this.activity.carType, this.activity.carColor, this.activity.carEngine, this.activity.carFrame, carId);
            this.activity.unbindPresenter.bindCardRequest(bean);
            return;
        }
        ToastUtils.show(this.activity.getApplicationContext(), this.activity.getString(R.string.check_network));
    }
}
