/*
 * Reacts to a result broadcast for PhotographActivity, whose handler, timeout task, dialog and
 * views it reaches through the stored activity. On the matching action it cancels the pending
 * timeout, dismisses the dialog and shows the progress view, then reads the RongyunDataBean extra.
 * Code "0" with a URL loads the image into photoIV via Glide; other outcomes hide the progress
 * view and show a toast.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.RongyunDataBean;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;

class PhotographResultReceiver extends BroadcastReceiver {
    final PhotographActivity activity;

    PhotographResultReceiver(PhotographActivity photographActivity) {
        this.activity = photographActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.selvelix.trafficmove.ACTION_RONGYUNDATA")) {
            // Cancelling timeoutTask keeps the timeout from firing after a result has arrived.
            this.activity.handler.removeCallbacks(this.activity.timeoutTask);
            if (this.activity.progressDialog != null) {
                this.activity.progressDialog.dismiss();
            }
            this.activity.progressVG.setVisibility(View.VISIBLE);
            Logger.warn("拍照成功  broadcast");
            RongyunDataBean rbd = (RongyunDataBean) intent.getExtras().get("pushContent");
            if (rbd.getData().getCode().equals("0")) {
                // Both an empty and a null URL count as failure despite code "0".
                if ("".equals(rbd.getData().getUrl()) || rbd.getData().getUrl() == null) {
                    this.activity.progressVG.setVisibility(View.GONE);
                    ToastUtils.show(context, "拍照失败");
                } else {
                    // The listener gets this receiver, and through it the activity.
                    Glide.with(CardApplication.getInstance()).load(rbd.getData().getUrl()).listener(new PhotographLoadListener(this)).into(this.activity.photoIV);
                }
            } else if (rbd.getData().getCode().equals("1")) {
                this.activity.progressVG.setVisibility(View.GONE);
                // Code "1" shows the server-supplied message.
                ToastUtils.show(this.activity.getApplicationContext(), rbd.getData().getMsg());
            } else {
                // Any other code shows a generic service error.
                this.activity.progressVG.setVisibility(View.GONE);
                ToastUtils.show(this.activity.getApplicationContext(), this.activity.getString(R.string.service_error));
            }
        }
    }
}
