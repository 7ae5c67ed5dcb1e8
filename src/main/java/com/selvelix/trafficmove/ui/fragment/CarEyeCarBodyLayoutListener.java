/*
 * Runs once, after the car-body image view's first layout pass. It passes the closed-door car-body
 * bitmap's width and height to applyScaledSize, sets the view's scale from computeScale, and then
 * unregisters itself.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewTreeObserver;

import com.selvelix.trafficmove.R;

class CarEyeCarBodyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CarEyeFragment fragment;

    CarEyeCarBodyLayoutListener(CarEyeFragment carEyeFragment) {
        this.fragment = carEyeFragment;
    }

    @Override
    public void onGlobalLayout() {
        // The bitmap is decoded only so its pixel width and height can be read.
        Bitmap decodeResource = BitmapFactory
                .decodeResource(this.fragment.getResources(), R.mipmap.carbody_doorclose);
        this.fragment.applyScaledSize(this.fragment.ivCarBody, decodeResource.getWidth(), decodeResource.getHeight());
        this.fragment.ivCarBody.setScale(this.fragment.computeScale());
        // Removing the listener inside its own callback stops the resize from repeating on every
        // later layout pass.
        this.fragment.ivCarBody.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
