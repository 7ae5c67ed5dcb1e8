/*
 * Receives broadcasts for the car-eye fragment: a photo-result push, and two actions that switch
 * the car-eye view in and out. Without a network connection, every broadcast only produces a
 * check-network toast. A photo result cancels the photo timeout, closes the progress dialog, and
 * then, depending on the result code, loads the image URL with Glide or shows a toast. The in
 * action restarts reconnecting and reloads the view and settings, while the out action cancels any
 * pending reconnect.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.RongyunDataBean;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.ToastUtils;

class CarEyeRongyunReceiver extends BroadcastReceiver {
    final CarEyeFragment fragment;

    CarEyeRongyunReceiver(CarEyeFragment carEyeFragment) {
        this.fragment = carEyeFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isConnected(CardApplication.getInstance())) {
            String action = intent.getAction();
            // An intent with no action does nothing.
            if (!TextUtils.isEmpty(action)) {
                if (action.equals("com.selvelix.trafficmove.ACTION_RONGYUNDATA")) {//CarEyeFragment，对拍照消息做回调处理
                    // Cancelling first stops the pending photo timeout task from firing after the
                    // result has already arrived.
                    this.fragment.handler.removeCallbacks(this.fragment.photoTimeoutTask);
                    if (this.fragment.progressDialog != null) {
                        this.fragment.progressDialog.dismiss();
                    }
                    // The progress layout is shown here and hidden again on every outcome below:
                    // either directly or by CarEyePhotoLoadListener once Glide finishes.
                    this.fragment.photoProgresLayout.setVisibility(View.VISIBLE);
                    Logger.warn("拍照成功  broadcast");
                    // Precondition: the intent carries a RongyunDataBean under pushContent, with
                    // non-null data and code. Otherwise the calls below throw.
                    RongyunDataBean rongyunDataBean = (RongyunDataBean) intent.getExtras().get("pushContent");
                    // Code "0" means success with a URL, "1" shows the server's own message, and
                    // any other code shows a generic service error.
                    if (rongyunDataBean.getData().getCode().equals("0")) {
                        // Both an empty URL and a null URL count as failure. The literal-first
                        // equals is false for null, so null reaches the second test.
                        if ("".equals(rongyunDataBean.getData().getUrl()) || rongyunDataBean.getData().getUrl() == null) {
                            this.fragment.photoProgresLayout.setVisibility(View.GONE);
                            ToastUtils.show(context, "拍照失败");
                            return;
                        }
                        // The photo view is shown before the load starts, so Glide has a visible
                        // target to draw into.
                        this.fragment.showPhotoView();
                        Glide
                                .with(CardApplication.getInstance())
                                .load(rongyunDataBean.getData().getUrl())
                                .listener(new CarEyePhotoLoadListener(this))
                                .into(this.fragment.photoImg);
                    } else if (rongyunDataBean.getData().getCode().equals("1")) {
                        this.fragment.photoProgresLayout.setVisibility(View.GONE);
                        ToastUtils.show(CardApplication.getInstance(), rongyunDataBean.getData().getMsg());
                    } else {
                        this.fragment.photoProgresLayout.setVisibility(View.GONE);
                        ToastUtils.show(CardApplication.getInstance(), this.fragment.getString(R.string.service_error));
                    }
                }
                // This is a separate if, not an else-if, so the switch actions are checked
                // independently of the photo action.
                if (action.equals("wwc2.chanded_careye_in.ACTION") || action.equals("wwc2.chanded_careye_out.ACTION")) {//wwc2.chanded_careye_in.ACTION
                    if (action.equals("wwc2.chanded_careye_in.ACTION")) {
                        // Posting without a delay runs reconnectTask promptly on the handler. The
                        // heartbeat runnable later reschedules the same task 20 seconds out.
                        this.fragment.handler.post(this.fragment.reconnectTask);
                        this.fragment.restoreView(true);
                        this.fragment.loadSettings();
                    } else {
                        this.fragment.handler.removeCallbacks(this.fragment.reconnectTask);
                    }
                }
            }
        } else {
            ToastUtils.show(CardApplication.getInstance(), this.fragment.getString(R.string.check_network));
        }
    }
}
