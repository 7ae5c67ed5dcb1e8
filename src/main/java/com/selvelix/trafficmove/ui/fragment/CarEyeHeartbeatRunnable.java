/*
 * Restarts the 20-second reconnect countdown, then calls refreshCarSerNo on the info presenter.
 */
package com.selvelix.trafficmove.ui.fragment;

class CarEyeHeartbeatRunnable implements Runnable {
    final CarEyeFragment fragment;

    CarEyeHeartbeatRunnable(CarEyeFragment carEyeFragment) {
        this.fragment = carEyeFragment;
    }

    @Override
    public void run() {
        // Removing the task before reposting it leaves only one pending run. For example, runs at
        // 0 s and 15 s leave a single reconnect due at 35 s.
        this.fragment.handler.removeCallbacks(this.fragment.reconnectTask);
        this.fragment.handler.postDelayed(this.fragment.reconnectTask, 20000L);
        this.fragment.infoPresenter.refreshCarSerNo();
    }
}
