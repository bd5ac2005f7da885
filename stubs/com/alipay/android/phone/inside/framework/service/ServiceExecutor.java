// Stands in for the host framework's service executor: finds a service by name in the registered plug-ins and runs it.
package com.alipay.android.phone.inside.framework.service;

import android.util.Log;

import com.alipay.android.phone.inside.framework.LauncherApplication;
import com.alipay.android.phone.inside.framework.plugin.IInsidePlugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServiceExecutor {
    private static final String TAG = "ServiceExecutor";
    /** How long a callback waits for its caller to start waiting for it. */
    private static final long CALLER_WAIT_MS = 1000L;

    private static final List<IInsidePlugin> sPlugins = new CopyOnWriteArrayList<IInsidePlugin>();
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "inside-service");
        thread.setDaemon(true);
        return thread;
    });

    /** Host side: registers a plug-in (a second one of the same class replaces the first). */
    public static void registerPlugin(IInsidePlugin plugin) {
        for (IInsidePlugin old : sPlugins) {
            if (old.getClass() == plugin.getClass()) {
                sPlugins.remove(old);
                old.onUnRegisted(LauncherApplication.getInstance());
            }
        }
        plugin.onRegisted(LauncherApplication.getInstance());
        sPlugins.add(plugin);
    }

    @SuppressWarnings("unchecked")
    public static Object startServiceForResult(String name, Object params) throws Exception {
        for (IInsidePlugin plugin : sPlugins) {
            IInsideService service = plugin.getService(name);
            if (service != null) {
                return service.startForResult(params);
            }
        }
        throw new IllegalStateException("no service " + name);
    }

    public static void startService(String name, Object params) {
        startService(name, params, null);
    }

    /**
     * Runs the service on a worker thread. The callback is delivered once the calling thread waits
     * (as a cashier answers after its page), or after CALLER_WAIT_MS if it never does.
     */
    @SuppressWarnings("unchecked")
    public static void startService(final String name, final Object params, final IInsideServiceCallback callback) {
        final Thread caller = Thread.currentThread();
        sExecutor.execute(() -> {
            Object result = null;
            Throwable error = null;
            try {
                result = startServiceForResult(name, params);
            } catch (Throwable t) {
                error = t;
            }
            if (callback == null) {
                if (error != null) {
                    Log.w(TAG, "service " + name + " failed", error);
                }
                return;
            }
            awaitWaiting(caller);
            if (error == null) {
                callback.onComplted(result);
            } else {
                callback.onException(error);
            }
        });
    }

    private static void awaitWaiting(Thread caller) {
        long end = System.currentTimeMillis() + CALLER_WAIT_MS;
        while (System.currentTimeMillis() < end) {
            Thread.State state = caller.getState();
            if (state == Thread.State.WAITING || state == Thread.State.TIMED_WAITING
                    || state == Thread.State.TERMINATED) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
