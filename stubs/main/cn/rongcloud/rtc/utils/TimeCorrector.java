package cn.rongcloud.rtc.utils;

/** Stands in for the RongCloud RTC pacing clock: ticks every interval ms from its creation. */
public class TimeCorrector {
    private final int interval;
    private final long start = System.nanoTime() / 1000000;
    private long ticks;

    public TimeCorrector(int intervalMillis) {
        interval = intervalMillis;
    }

    /** Sleeps until the next tick and returns its time in ms since creation. */
    public long waitToNextInterval() {
        long next = ++ticks * interval;
        long wait = start + next - System.nanoTime() / 1000000;
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return next;
    }
}
