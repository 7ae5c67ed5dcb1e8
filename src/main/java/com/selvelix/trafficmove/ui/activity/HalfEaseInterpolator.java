/*
 * Maps animation progress to a rise-and-return curve: output climbs from 0 at input 0 to 0.5 at
 * input 0.5, then falls back to 0 at input 1.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.animation.Interpolator;

class HalfEaseInterpolator implements android.view.animation.Interpolator {
    final NavigationActivity activity;

    HalfEaseInterpolator(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public float getInterpolation(float input) {
        double t = input;
        double value;
        if (t <= 0.5) {
            value = 2 * (0.5-t) * (0.5-t);
            return (float) (0.5 - value);
        } else {
            // Example: input 0.75 gives sqrt(0.25*0.75)≈0.433, so the output is about 0.067.
            float a = input - 0.5f;
            float b = 1.5f - input;
            value = Math.sqrt(a*b);
            return (float) (0.5 - value);
        }
    }
}
