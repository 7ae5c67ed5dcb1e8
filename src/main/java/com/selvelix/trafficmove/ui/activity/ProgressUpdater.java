/*
 * When run, sets LoginActivity's progress bar to the value captured at construction, so the update
 * can be queued as a Runnable.
 */
package com.selvelix.trafficmove.ui.activity;

class ProgressUpdater
        implements Runnable {
    final LoginActivity activity;
    final int progress;

    ProgressUpdater(LoginActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        this.activity.progressBar.setProgress(this.progress);
    }
}
