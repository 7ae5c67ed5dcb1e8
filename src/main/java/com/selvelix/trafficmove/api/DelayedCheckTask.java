package com.selvelix.trafficmove.api;

/**
 * Waits until the toast has been shown, then re-checks the code with the follow-up action enabled.
 */
class DelayedCheckTask implements Runnable {

    final ResponseCodeHandler.ToastThread owner;

    DelayedCheckTask(ResponseCodeHandler.ToastThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            owner.handler.checkResponseCode(owner.context, owner.errorCode, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
