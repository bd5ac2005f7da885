/*
 * Keeps a registry of periodic tasks on one shared scheduler thread. Adding registers a runnable
 * at a fixed rate, and removing cancels it; both lock the class.
 */
package cn.lorrolor.network.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks again and again at a fixed period on one timer thread until they are removed.
 */
public class GlobalTimer {
    /**
     * A single thread runs every task, so a slow task delays all the others.
     */
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private static final Map<Runnable, ScheduledFuture<?>> tasks = new HashMap<>();

    public static synchronized void addRunable(Runnable runnable, long periodMillis) {
        // A runnable already registered is ignored, even with a different period; remove it first
        // to change the rate.
        if (tasks.containsKey(runnable)) {
            return;
        }
        // The first run comes one period after adding, not at once.
        tasks.put(runnable, timer.scheduleAtFixedRate(runnable, periodMillis, periodMillis, TimeUnit.MILLISECONDS));
    }

    public static synchronized void removeRunable(Runnable runnable) {
        ScheduledFuture<?> future = tasks.remove(runnable);
        if (future != null) {
            // cancel(false) lets a run already in progress finish and stops later ones.
            future.cancel(false);
        }
    }
}
