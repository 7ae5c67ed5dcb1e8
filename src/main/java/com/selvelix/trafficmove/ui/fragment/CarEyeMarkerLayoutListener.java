/*
 * Once a view has been laid out, this decodes the drawable resource paired with it, passes that
 * bitmap's width and height to the fragment's applyScaledSize, and stops listening, so it runs
 * once per view.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;

class CarEyeMarkerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CarEyeFragment fragment;
    /**
     * This is a raw entry. Its key must be a View and its value an Integer resource id, or the
     * casts below throw ClassCastException.
     */
    final Map.Entry entry;

    CarEyeMarkerLayoutListener(CarEyeFragment carEyeFragment, Map.Entry entry) {
        this.fragment = carEyeFragment;
        this.entry = entry;
    }

    @Override
    public void onGlobalLayout() {
        Bitmap decodeResource = BitmapFactory
                .decodeResource(this.fragment.getResources(), ((Integer) this.entry.getValue()).intValue());
        this.fragment
                .applyScaledSize((View) this.entry.getKey(), decodeResource.getWidth(), decodeResource.getHeight());
        ((View) this.entry.getKey()).getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
