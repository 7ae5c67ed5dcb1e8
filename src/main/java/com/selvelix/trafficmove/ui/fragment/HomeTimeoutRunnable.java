/*
 * On timeout, logs a warning, removes the fragment's pending timeout runnable from its handler,
 * then calls updateCarStatus() to fetch the status again.
 */
package com.selvelix.trafficmove.ui.fragment;

import com.selvelix.trafficmove.utils.Logger;

class HomeTimeoutRunnable implements Runnable {
    final HomeFragment homeFragment;

    HomeTimeoutRunnable(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void run() {
        Logger.warn("重新获取超时!!!");
        this.homeFragment.timeoutHandler.removeCallbacks(this.homeFragment.timeoutRunnable);
        this.homeFragment.updateCarStatus();
    }
}
