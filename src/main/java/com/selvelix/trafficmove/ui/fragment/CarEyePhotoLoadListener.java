/*
 * Glide listener for loading a captured photo. It hides the fragment's photo progress layout
 * whether the image arrives or the load fails, so the spinner never stays visible.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selvelix.trafficmove.utils.Logger;

import android.support.annotation.Nullable;

class CarEyePhotoLoadListener implements RequestListener<Drawable> {
    /**
     * The receiver is kept only to reach its fragment.
     */
    final CarEyeRongyunReceiver receiver;

    CarEyePhotoLoadListener(CarEyeRongyunReceiver carEyeRongyunReceiver) {
        this.receiver = carEyeRongyunReceiver;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
        Logger.warn("onResourceReady----------->");
        this.receiver.fragment.photoProgresLayout.setVisibility(View.GONE);
        // Returning false lets Glide go on and set the drawable into the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
        Logger.warn("onLoadFailed----------->");
        this.receiver.fragment.photoProgresLayout.setVisibility(View.GONE);
        // Returning false leaves Glide's normal failure handling in place, such as showing an
        // error drawable set on the request.
        return false;
    }
}
