package com.lorrolor.nttools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * One shared Toast is reused, so a new message replaces the current text instead of queueing
 * another toast.
 */
public class ToastUtils {
    private Toast toast = null;
    private String lastMessage;
    private long lastShowTime = 0;
    private long currentTime = 0;
    /**
     * Handler() binds to the looper of the thread that first calls getInstance, so that thread
     * must have one.
     */
    private final Handler handler = new Handler();

    private static class SingletonHolder {
        private static final ToastUtils instance = new ToastUtils();
    }

    public static ToastUtils getInstance() {
        return SingletonHolder.instance;
    }

    public void cancelAll() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (toast != null) toast.cancel();
    }

    /**
     * Off the main thread the toast is shown later via the handler, so the returned Toast can be
     * null or not yet updated.
     */
    public Toast show(final Context context, final String text) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread())//判断发起异步的线程是否跟主线程一样
            showToast(text, context);
        else
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(text, context);
                }
            });
        return toast;
    }

    private void showToast(String text, Context context) {

        if (this.toast == null) {
            // Uses the application context so that the cached Toast does not hold an Activity.
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 40);
            toast.show();
            lastShowTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            // The same text is shown again only after a time gap since the last show; new text is
            // shown at once.
            if (text.equals(lastMessage)) {
                if (currentTime - lastShowTime > Toast.LENGTH_SHORT) {
                    toast.setGravity(Gravity.CENTER, 0, 40);
                    toast.show();
                }
            } else {
                lastMessage = text;
                toast.setText(text);
                toast.setGravity(Gravity.CENTER, 0, 40);
                toast.show();
            }
        }
        lastShowTime = currentTime;

    }

    /**
     * Empty strings are ignored. There is no thread switch here, so call this on the main thread.
     */
    public void showText(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            if (toast == null) {
                this.toast = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT);
            } else {
                toast.setText(str);

            }
            toast.show();
        }
    }


    public void showRes(Context context, int resId) {
        show(context, context.getApplicationContext().getString(resId));
    }
}
