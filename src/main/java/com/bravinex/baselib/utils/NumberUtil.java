/*
 * Downloads and decodes an image from a URL on a new thread for each call, and hands the result to
 * a callback on that same thread. A null decode is turned into an exception, so the error path
 * covers both network and decoding failures, and the connection is disconnected in every case.
 */
package com.bravinex.baselib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片读取（分享缩略图用）
 */
public class NumberUtil {

    /**
     * Neither method runs on the main thread, so implementations must post to it before touching
     * views.
     */
    public interface BitmapCallback {
        /** 在后台线程回调 */
        void onLoaded(Bitmap bitmap);

        /** 下载或解码失败时在后台线程回调 */
        void onError(Exception e);
    }

    /** 在后台线程下载并解码图片，成功后回调 onLoaded；失败记日志并回调 onError */
    public static void loadBitmap(final String url, final BitmapCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // Without these limits the connection's default timeout is infinite, and a
                    // silent server could hold the thread forever.
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    InputStream is = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    if (bitmap != null) {
                        callback.onLoaded(bitmap);
                    } else {
                        throw new Exception("decode failed");
                    }
                } catch (Exception e) {
                    LogUtil2.logError("NumberUtil", "loadBitmap " + url + " " + e);
                    callback.onError(e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}
