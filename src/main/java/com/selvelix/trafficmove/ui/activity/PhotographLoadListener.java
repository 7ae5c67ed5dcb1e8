/*
 * Hides the photo screen's progress overlay once an image load through Glide ends, whether it
 * succeeded or failed.
 */
package com.selvelix.trafficmove.ui.activity;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selvelix.trafficmove.utils.Logger;

class PhotographLoadListener implements RequestListener<Drawable> {
    /**
     * The activity, and so its overlay, is reached only through this receiver's activity field.
     */
    final PhotographResultReceiver receiver;

    PhotographLoadListener(PhotographResultReceiver photographResultReceiver2) {
        this.receiver = photographResultReceiver2;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Logger.warn("onResourceReady----------->");
        this.receiver.activity.progressVG.setVisibility(View.GONE);
        // Returning false lets Glide go on to deliver the drawable to its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException arg0, Object o, Target<Drawable> target, boolean isFirstResource) {
        Logger.warn("onLoadFailed----------->");
        this.receiver.activity.progressVG.setVisibility(View.GONE);
        // Returning false lets Glide's normal failure handling, such as showing an error drawable,
        // still run.
        return false;
    }
}
