/*
 * Button handler for an upgrade prompt. It closes the prompt, then acts only if the activity
 * reports install permission. In that case it shows a non-cancelable horizontal progress dialog
 * and deletes any APK at a fixed external-storage path. It then passes the bean's URL to the
 * activity's verifyPresenter. The progress bar and dialog are stored in LoginActivity fields, not
 * kept in this listener.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.LastVersionBean;
import com.selvelix.trafficmove.presenter.AccountPresenter;
import com.selvelix.trafficmove.utils.Logger;

class LoginUpgradeDialogListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;
    final LastVersionBean bean;

    LoginUpgradeDialogListener(LoginActivity activity, LastVersionBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Logger.warn("versionSuccessversionSuccess ------->" + activity.checkInstallPermission());
        // Without install permission, nothing happens after the prompt closes.
        if (activity.checkInstallPermission()) {
            AlertDialog.Builder progressBuilder = new AlertDialog.Builder(activity, 3);
            progressBuilder.setTitle(activity.getString(R.string.uppdating));
            FrameLayout frameLayout = new FrameLayout(activity);
            LinearLayout.LayoutParams progressLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            progressLayoutParams.gravity = Gravity.CENTER;
            activity.progressBar = new ProgressBar(activity, null,
                    android.R.attr.progressBarStyleHorizontal);
            // Progress runs from 0 to 100.
            activity.progressBar.setMax(100);
            activity.progressBar.setPadding(30, 60, 30, 60);
            activity.progressBar.setLayoutParams(progressLayoutParams);
            frameLayout.addView(activity.progressBar);
            progressBuilder.setView(frameLayout);
            // Non-cancelable, so Back cannot hide the dialog while the update is in progress.
            progressBuilder.setCancelable(false);
            activity.dialog = progressBuilder.create();
            activity.dialog.show();
            // Any file at this path is deleted before the download URL is handed on.
            AccountPresenter.deleteSingleFile(Environment.getExternalStorageDirectory() + "/Traffcmoves/Traffcmoves.apk");
            activity.verifyPresenter.showStatusMessage(bean.getUrl());
        }
    }
}
