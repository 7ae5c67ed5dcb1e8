/*
 * ButterKnife binding for StartScanActivity, used when onCreate calls ButterKnife.bind(this). It
 * looks up the title view and the ZXingView and assigns them to the activity. unbind nulls both
 * fields and can run only once.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class StartScanActivity_ViewBinding implements Unbinder {
    private StartScanActivity target;

    @android.support.annotation.UiThread
    public StartScanActivity_ViewBinding(StartScanActivity target) {
        // The decor view is the default source, so setContentView must run first.
        this(target, target.getWindow().getDecorView());
    }

    @android.support.annotation.UiThread
    public StartScanActivity_ViewBinding(StartScanActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        StartScanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind throw instead of running twice.
            this.target = null;

            target.titleView = null;
            target.mZXingView = null;
        }
    }
}
