package com.selvelix.trafficmove.ui.fragment;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs on CardApplication's work thread with one APK download progress value and passes it to the
 * main thread, where ProgressRunnable sets it on the update dialog's progress bar.
 */
class CodeResultTask implements Runnable {
    final MeFragment fragment;
    final int progress;

    CodeResultTask(MeFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new ProgressRunnable(fragment, progress));
    }
}
