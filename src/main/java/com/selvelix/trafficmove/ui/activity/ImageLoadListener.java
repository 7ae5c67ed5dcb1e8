/*
 * Glide request listener that reaches Photograph010Activity through the
 * Photograph010ResultReceiver it was given, and touches only that activity's progressVG view.
 */
package com.selvelix.trafficmove.ui.activity;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the photo progress of Photograph010Activity once Glide is done, loaded or failed; returns
 * false so Glide still handles the target.
 */
class ImageLoadListener implements RequestListener<Drawable> {
    final Photograph010ResultReceiver receiver;

    ImageLoadListener(Photograph010ResultReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Success and failure do the same thing here, so either outcome ends the progress display;
        // the drawable, model and data source are not read.
        receiver.activity.progressVG.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
        // The GlideException may be null, as the annotation allows, and it is not read.
        receiver.activity.progressVG.setVisibility(View.GONE);
        return false;
    }
}
