package com.selvelix.trafficmove.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared pool for background work (uploads, downloads); init runs once in the Application.
 */
public class ThreadUtils {

    private static ExecutorService executor;

    public static void init() {
        executor = Executors.newCachedThreadPool();
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
