package com.selvelix.trafficmove.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.selvelix.trafficmove.ui.activity.BindCardActivity;

/**
 * Confirm button of the "bind a device first" dialog: opens the bind screen.
 */
class BindDeviceClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    BindDeviceClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(context, BindCardActivity.class));
    }
}
