/*
 * Runnable that, when run, calls setCallActive(false) on the CallActivity held by the given
 * PhoneCallListener.
 */
package com.selvelix.trafficmove;

class DelayedStopRunnable implements Runnable {
    final PhoneCallListener listener;

    DelayedStopRunnable(PhoneCallListener phonecalllistener) {
        listener = phonecalllistener;
    }

    public void run() {
        listener.activity.setCallActive(false);
    }
}
