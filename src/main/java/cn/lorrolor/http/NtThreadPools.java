/*
 * Hands out a lazily created cached thread pool from a singleton. closeThread shuts that pool down
 * and clears it, so the next getThread call builds a fresh pool. getSingleThread returns a new
 * single-thread scheduler on every call, which then belongs to the caller.
 */
package cn.lorrolor.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class NtThreadPools {
    private ExecutorService mES = null;

    private static class NtThreadPoolsFactory {
        private static NtThreadPools instance = new NtThreadPools();
    }

    private NtThreadPools() {

    }

    public static NtThreadPools getInstance() {
        return NtThreadPoolsFactory.instance;
    }

    public Object readResolve() {
        return getInstance();
    }

    public ExecutorService getThread() {
        // Lazy creation here is unlocked, unlike the holder-based singleton itself.
        if (mES == null) {
            mES = Executors.newCachedThreadPool();
        }
        return mES;
    }

    public ScheduledExecutorService getSingleThread() {
        return Executors.newSingleThreadScheduledExecutor();
    }

    public void closeThread() {
        if (mES != null) {
            // shutdown lets tasks already submitted finish but accepts no new ones.
            mES.shutdown();
            mES = null;
        }
    }
}
