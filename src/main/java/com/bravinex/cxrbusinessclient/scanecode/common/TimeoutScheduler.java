/*
 * Closes an activity after 300 seconds (five minutes) without a reset. The constructor starts the
 * first countdown, and each reset cancels the pending finish and schedules a fresh
 * ActivityFinisher on a single-thread scheduler. release cancels the countdown and shuts the
 * scheduler down, so reset must not be called afterwards, since a shut-down executor rejects new
 * schedules.
 */
package com.bravinex.cxrbusinessclient.scanecode.common;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 为Activity提供一定时间内无操作将自动finish的功能。例如二维码扫描，如果五分钟之内无扫描动作，则可以自动finish该Activity。
 * 
 */
public final class TimeoutScheduler {

	private static final int TIMEOUT_SECONDS = 300;

	private final Activity activity;
	/**
	 * Its one thread is a daemon, so a pending timeout never keeps the process alive; the finish
	 * itself runs on that thread.
	 */
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
	private ScheduledFuture<?> timeoutFuture = null;

	/**
	 * @param activity
	 *            需要自动finish的activity
	 */
	public TimeoutScheduler(Activity activity) {
		this.activity = activity;
		reset();
	}

	/**
	 * 重置定时器。每当有动作时调用，表示当前交互正常，不应当自动finish activity，因此重置定时器。
	 */
	public void reset() {
		cancelPending();
		timeoutFuture = executor.schedule(new ActivityFinisher(activity),
				TIMEOUT_SECONDS, TimeUnit.SECONDS);
	}

	private void cancelPending() {
		if (timeoutFuture != null) {
			timeoutFuture.cancel(true);
			timeoutFuture = null;
		}
	}

	/**
	 * 告知定时器任务已经不需要了，立即释放资源。
	 */
	public void release() {
		cancelPending();
		executor.shutdown();
	}
	
	private static final class DaemonThreadFactory implements ThreadFactory {
		public Thread newThread(Runnable runnable) {
			Thread result = new Thread(runnable);
			result.setDaemon(true);
			return result;
		}
	}

}
