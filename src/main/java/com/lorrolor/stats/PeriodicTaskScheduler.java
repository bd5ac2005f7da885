/*
 * Runs registered Runnables repeatedly, each at its own interval, from one shared timer. A single
 * scheduler thread fires tick every 3000 ms, and runDueTasks hands each task whose interval has
 * passed to a cached pool, so slow tasks do not delay the tick. Scheduling starts the timer, and
 * removing the last task stops it and clears all state; schedule, unschedule, start and stop share
 * the class lock.
 */
package com.lorrolor.stats;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PeriodicTaskScheduler {
    private static final long INTERVAL_MS = 3000L;
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Intervals are honored only at tick granularity: with 5000 ms a task runs at the first tick
     * (3000 ms), is skipped at 6000 (3000 < 5000) and runs at 9000, so it repeats every 6000 ms.
     */
    private static final Map<Runnable, Long> intervals = new ConcurrentHashMap<Runnable, Long>();
    private static final Map<Runnable, Long> lastRunTimes = new ConcurrentHashMap<Runnable, Long>();
    private static boolean started;
    private static ScheduledFuture future;

    private static final Runnable tick = new Runnable() {
        @Override
        public void run() {
            try {
                runDueTasks(System.currentTimeMillis());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    private PeriodicTaskScheduler() {
    }

    private static synchronized void start() {
        if (!started) {
            future = scheduler.scheduleAtFixedRate(tick, INTERVAL_MS, INTERVAL_MS, TimeUnit.MILLISECONDS);
            started = true;
        }
    }

    private static synchronized void stop() {
        if (future != null) {
            // cancel(false) lets a tick that is already running finish; tasks already handed to
            // the pool are not stopped.
            future.cancel(false);
            future = null;
        }
        started = false;
        intervals.clear();
        lastRunTimes.clear();
    }

    public static synchronized void schedule(Runnable runnable, long intervalMs) {
        try {
            // The timer starts even when the arguments are then ignored; a null task or an
            // interval of 0 or less is not registered.
            start();
            if (runnable != null && intervalMs > 0L) {
                intervals.put(runnable, intervalMs);
                // A last run of 0 makes the task due at the next tick; scheduling the same task
                // again replaces its interval and makes it due again.
                lastRunTimes.put(runnable, 0L);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static synchronized void unschedule(Runnable runnable) {
        if (runnable != null) {
            try {
                intervals.remove(runnable);
                lastRunTimes.remove(runnable);
                if (intervals.size() == 0) {
                    stop();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private static void runDueTasks(long now) {
        if (intervals.size() <= 0) {
            return;
        }
        // ConcurrentHashMap iteration tolerates concurrent schedule and unschedule calls without
        // throwing.
        Set taskSet = intervals.keySet();
        Iterator taskIterator = taskSet.iterator();
        while (taskIterator.hasNext()) {
            Runnable task = (Runnable) taskIterator.next();
            if (task == null) {
                continue;
            }
            Long intervalMs = intervals.get(task);
            Long lastRun = lastRunTimes.get(task);
            // A null interval means the task was unscheduled after the iterator returned it.
            if (intervalMs == null || (lastRun != null && now - lastRun < intervalMs)) {
                continue;
            }
            lastRunTimes.put(task, now);
            executor.execute(task);
        }
    }
}
