/*
 * One shared instance runs three kinds of timing. A one-shot end callback on a Handler serves
 * startCountdown, restartCountdown, showToastOrStart and startOrToggle. A self-reposting interval
 * callback is bounded by totalCount and halted by setPaused. A java.util.Timer variant hands each
 * tick back to the Handler thread. The running flag guards the one-shot starts and is cleared when
 * timeEndTask fires, and reset() cancels the Timer and pending Handler tasks and zeroes the
 * counters.
 */
package com.lorrolor.nttools;

import android.content.Context;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/***
 * 倒计时器,可用来定时任务
 */
public class CountdownTimer {
    private static volatile CountdownTimer instance;

    /**
     * Double-checked locking; the volatile field makes the fully built object visible to other
     * threads before they can read the reference.
     */
    public static CountdownTimer getInstance() {
        CountdownTimer localRef = instance;
        if (localRef == null) {  // 第一次检查，不加锁
            synchronized (CountdownTimer.class) {
                localRef = instance;
                if (localRef == null) {  // 第二次检查，加锁
                    localRef = instance = new CountdownTimer();
                }
            }
        }
        return localRef;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * that thread must have one, and every callback here runs on it.
     */
    private Handler handler = new Handler();

    private Timer timer;

    private boolean running = false;
    private boolean paused;
    private int totalCount = -1;
    private int currentCount = 0;
    private int intervalMs;

    private OnTimeEndListener timeEndListener;
    private Runnable timeEndTask = new Runnable() {

        @Override
        public void run() {
            // running is cleared before the listener runs, but reset() afterwards removes any
            // pending timeEndTask and intervalTask, including ones posted from inside the
            // listener.
            running = false;
            if (timeEndListener != null) {
                timeEndListener.onTimeEnd();
            }
            reset();
        }
    };

    private Runnable intervalTask = new Runnable() {

        @Override
        public void run() {
            // Trace with count 3 via startInterval: the start call reports 1, later runs report 2
            // and 3, and the next run sees 3 >= 3 and stops without re-posting.
            if (currentCount >= totalCount) {
                return;
            }
            // While paused the chain ends here; setPaused(false) posts it again.
            if (paused) {
                return;
            }
            ++currentCount;
            if (intervalListener != null) {
                intervalListener.OnIntervalTimeEnd(currentCount);
            }
            handler.postDelayed(intervalTask, intervalMs);
        }
    };

    private OnIntervalListener intervalListener;

    private ToastUtils toastUtils = new ToastUtils();

    public void startCountdown(int delay, OnTimeEndListener onEndListener) {
        this.timeEndListener = onEndListener;
        handler.postDelayed(timeEndTask, delay);
    }

    public void startInterval(int intervalMs, int count, OnIntervalListener onEndListener) {
        this.intervalMs = intervalMs;
        this.intervalListener = onEndListener;
        this.totalCount = count;
        // Counting resumes from the current currentCount, which only reset() sets back to 0, and
        // the first callback fires at once before any delay.
        ++currentCount;
        if (intervalListener != null)
            onEndListener.OnIntervalTimeEnd(currentCount);
        handler.postDelayed(intervalTask, intervalMs);
    }

    /***
     * 定时间隔回调
     * @param intervalMs 间隔时间
     * @param delay delay ms后开始回调
     * @param count 游标总数
     * @param onIntervalListener 间隔回调
     */
    public void startTimedInterval(int intervalMs, long delay, final int count, OnIntervalListener onIntervalListener) {
        this.intervalMs = intervalMs;
        this.intervalListener = onIntervalListener;
        this.totalCount = count;
        this.currentCount = 1;
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        // The task runs on the Timer's background thread; notifyCount captures the value before
        // the increment so the callback posted to the Handler thread reports this tick, e.g. count
        // 3 reports 1, 2, 3 and cancels after the third.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                final int notifyCount = currentCount;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (intervalListener != null) {
                            intervalListener.OnIntervalTimeEnd(notifyCount);
                        }
                    }
                });
                // 当前游标为max时,关闭此耗电任务
                if (currentCount == count) {
                    timer.cancel();
                }
                ++currentCount;
            }
        }, delay, this.intervalMs);
    }

    public void setTotalCount(int count) {
        this.totalCount = count;
    }

    public void setIntervalMs(int intervalMs) {
        this.intervalMs = intervalMs;
    }

    /**
     * 显示toast或开始倒计时
     * 正在倒计时时，再次调用, 将toast提示 toastTips, 返回false.
     * 如果未启动，则启动倒计时， 返回true.
     */
    public boolean showToastOrStart(Context context, int countdown, String toastTips) {
        // While running it shows the toast (given a context and non-empty text) and returns false;
        // otherwise it marks running, schedules timeEndTask and returns true.
        if (running) {
            if (context != null && toastTips.length() != 0)
                toastUtils.show(context, toastTips);
            return !running;
        }
        running = true;
        handler.postDelayed(timeEndTask, countdown);
        return running;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        // Unpausing removes any pending intervalTask before posting one, so only one chain runs
        // and the next tick comes a full intervalMs later.
        if (!paused) {
            handler.removeCallbacks(intervalTask);
            handler.postDelayed(intervalTask, intervalMs);
        }
    }

    /**
     * Leaves running, paused and timeEndListener unchanged.
     */
    public void reset() {
        if (timer != null)
            timer.cancel();
        if (timeEndTask != null)
            handler.removeCallbacks(timeEndTask);
        if (intervalTask != null)
            handler.removeCallbacks(intervalTask);
        this.intervalListener = null;
        currentCount = 0;
        totalCount = 0;
    }

    public void restartCountdown(int delay, OnTimeEndListener onEndListener) {
        this.timeEndListener = onEndListener;
        // reset runs before posting, so an earlier pending end task is dropped and only the new
        // delay fires.
        reset();
        handler.postDelayed(timeEndTask, delay);
    }

    public static interface OnTimeEndListener {
        void onTimeEnd();
    }

    public static interface OnIntervalListener {
        void OnIntervalTimeEnd(int count);
    }

    public boolean startOrToggle(Context context, int delay, String toastTips, Context appContext) {
        // Returns the reverse of showToastOrStart: true when it was running and only the flag is
        // cleared, leaving the posted timeEndTask in place, and false when it starts and shows the
        // toast.
        if (running) {
            running = false;
            return true;
        }
        running = true;
        handler.postDelayed(timeEndTask, delay);
        toastUtils.show(context, toastTips);
        return false;
    }
}
