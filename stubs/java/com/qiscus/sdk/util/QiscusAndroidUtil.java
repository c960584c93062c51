// Stand-in for Qiscus Chat SDK 2.13's QiscusAndroidUtil (thread helpers).
package com.qiscus.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs work off or on the main thread.
 */
public final class QiscusAndroidUtil {
    private static final ScheduledExecutorService TASKS = Executors.newScheduledThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "qiscus-background");
        thread.setDaemon(true);
        return thread;
    });

    private QiscusAndroidUtil() {
    }

    public static ScheduledFuture<?> runOnBackgroundThread(Runnable runnable) {
        return TASKS.schedule(runnable, 0, TimeUnit.MILLISECONDS);
    }

    public static void runOnUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
