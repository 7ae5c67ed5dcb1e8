/*
 * Handles the result broadcast for Photograph010Activity by reaching into that activity's fields.
 * On "com.selvelix.trafficmove.ACTION_RONGYUNDATA" it stops the pending timeout, closes the dialog
 * and reads a RongyunDataBean from the "pushContent" extra. Code "0" with a URL loads the image
 * into photoIV through Glide. Every other outcome hides the progress group and shows a toast.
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

class Photograph010ResultReceiver extends BroadcastReceiver {
    /**
     * Supplies the handler, timeout task, dialog, progress group and image view that this receiver
     * changes.
     */
    final Photograph010Activity activity;

    Photograph010ResultReceiver(Photograph010Activity photograph010Activity) {
        activity = photograph010Activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.selvelix.trafficmove.ACTION_RONGYUNDATA")) {
            // The answer has arrived, so the timeout must not fire later and report a failure.
            activity.handler.removeCallbacks(activity.timeoutTask);
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            // Shown for every answer; each branch below except the Glide load hides it again.
            activity.progressVG.setVisibility(View.VISIBLE);
            Logger.warn("拍照成功  broadcast");
            RongyunDataBean rongyunDataBean = (RongyunDataBean) intent.getExtras().get("pushContent");
            if (rongyunDataBean.getData().getCode().equals("0")) {
                // Both an empty and a null URL count as a failed capture, even though the code is
                // "0".
                if ("".equals(rongyunDataBean.getData().getUrl()) || rongyunDataBean.getData().getUrl() == null) {
                    ToastUtils.showToast(context, activity.getString(R.string.photo_failed));
                    activity.progressVG.setVisibility(View.GONE);
                } else {
                    // The load is bound to the application rather than the activity, so Glide does
                    // not tie the request to the activity's lifecycle.
                    Glide.with(CardApplication.getInstance()).load(rongyunDataBean.getData().getUrl()).listener(new ImageLoadListener(this)).into(activity.photoIV);
                }
            } else if (rongyunDataBean.getData().getCode().equals("1")) {
                // Code "1" shows the message text carried in the payload itself.
                activity.progressVG.setVisibility(View.GONE);
                ToastUtils.showToast(activity.getApplicationContext(), rongyunDataBean.getData().getMsg());
            } else {
                // Any code other than "0" or "1" gets the generic service_error text.
                activity.progressVG.setVisibility(View.GONE);
                ToastUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.service_error));
            }
        }
    }
}
