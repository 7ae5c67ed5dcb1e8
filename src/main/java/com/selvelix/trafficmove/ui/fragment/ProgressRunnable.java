/*
 * Runnable that sets MeFragment's progressBar to the progress captured at construction; the bar
 * itself is looked up only when the runnable runs.
 */
package com.selvelix.trafficmove.ui.fragment;

class ProgressRunnable implements Runnable {

    final MeFragment fragment;
    final  int progress;


    ProgressRunnable(MeFragment paramContructor, int progress) {
        this.fragment = paramContructor;
        this.progress = progress;
    }

    @Override
    public void run() {
        this.fragment.progressBar.setProgress(this.progress);
    }
}
