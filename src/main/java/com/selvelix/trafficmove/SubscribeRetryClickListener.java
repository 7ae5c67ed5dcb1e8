/*
 * Confirm-button handler for the subscribe failure dialog. It dismisses the current CustomDialog
 * instance, then retries the call with the activity's retryTarget.
 */
package com.selvelix.trafficmove;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

class SubscribeRetryClickListener implements View.OnClickListener {

	final SubscribeCallback subscribeCallback;
	
	SubscribeRetryClickListener(SubscribeCallback callback) {
		subscribeCallback = callback;
	}
	
	@Override
	public void onClick(View v) {
		CustomDialog.getInstance().dismiss();
		subscribeCallback.activity.retryCall(subscribeCallback.activity.retryTarget);
	}
}
