/*
 * Starts an app update after a click. It dismisses the shared CustomDialog and builds a
 * non-cancelable dialog holding a new horizontal progress bar with a maximum of 100. Both the bar
 * and the dialog are stored in MeFragment, then versionPresenter is asked to download from the url
 * given at construction.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.selvelix.trafficmove.R;

import org.android.dialog.fragment.CustomDialog;

class UpdateClickListener  implements View.OnClickListener {
    final MeFragment fragment;
    final String url;

    UpdateClickListener(MeFragment paramContructor, String pUrl) {
        this.fragment = paramContructor;
        this.url = pUrl;
    }

    @Override
    public void onClick(View v) {
        CustomDialog.getInstance().dismiss();
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this.fragment.context, 3);
        mBuilder.setTitle(this.fragment.getString(R.string.uppdating));
        FrameLayout lay = new FrameLayout(this.fragment.getActivity());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 17 is CENTER.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.gravity = 17;
        // The bar is stored on the fragment before the download starts, so a ProgressRunnable run
        // later updates this bar.
        this.fragment.progressBar = new ProgressBar(this.fragment.getActivity(), null, android.R.attr.progressBarStyleHorizontal);
        this.fragment.progressBar.setMax(100);
        this.fragment.progressBar.setPadding(30, 60, 30, 60);
        this.fragment.progressBar.setLayoutParams(params);
        lay.addView(this.fragment.progressBar);
        mBuilder.setView(lay);
        mBuilder.setCancelable(false);
        this.fragment.updateDialog = mBuilder.create();
        this.fragment.updateDialog.show();
        this.fragment.versionPresenter.downloadApk(this.url);
    }
}
