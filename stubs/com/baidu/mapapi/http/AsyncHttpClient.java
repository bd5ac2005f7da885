// Stand-in for the Baidu map SDK's async HTTP client (the SDK is not on Maven Central).
package com.baidu.mapapi.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncHttpClient {

    public interface Callback {
        void onSuccess(String result);

        void onFailed(int code);
    }

    /**
     * GETs the url on a new thread; the body of a 200 answer goes to onSuccess, any other answer
     * code (or -1 when no answer came) to onFailed.
     */
    public void get(final String url, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    code = connection.getResponseCode();
                    if (code == 200) {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                        }
                        in.close();
                        callback.onSuccess(out.toString("UTF-8"));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.onFailed(code);
            }
        }).start();
    }
}
