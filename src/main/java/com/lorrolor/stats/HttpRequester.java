/*
 * Posts a request to a URL through one shared OkHttp client and reports the outcome as a map
 * instead of throwing. postJson hands off to execute, which adds headers, picks a JSON or empty
 * body, runs the call on the calling thread and reads the status. A 200 stores the body under
 * "10", a 3xx repeats the call at the Location header, and anything else, exceptions included,
 * stores text under "20". getClient builds the client on first use from the singleton's SSL
 * fields, so setSslSocketFactory and setTrustManager must run before the first request to take
 * effect.
 */
package com.lorrolor.stats;

import android.os.Build;

import com.lorrolor.nttools.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequester {
    /**
     * Shared by every call and built once by getClient, so SSL fields set later do not change it.
     */
    private static OkHttpClient client = null;
    private SSLSocketFactory sslSocketFactory;
    private X509TrustManager trustManager;

    /**
     * Blocks the calling thread until the request and any redirects it follows have completed.
     */
    public Map<String, String> postJson(String url, Map<String, String> param, Map<String, String> headers) {
        return execute(url, param, headers);
    }

    private HttpRequester() {
    }

    public static HttpRequester getInstance() {
        return InstanceHolder.instance;
    }

    private String downgradeToHttp(String url) {
        boolean isBelowKitkat;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH && url.startsWith("https:")) {
            isBelowKitkat = true;
        } else {
            isBelowKitkat = false;
        }
        if (isBelowKitkat) {
            url = url.replace("https:", "http:");
        }

        return url;
    }

    private Map<String, String> execute(final String url, Map<String, String> param, Map<String, String> headers) {
        String strUrl = url;
        Request.Builder build = new Request.Builder();
        build.addHeader("Content-Type", "application/json");
        // A null value is possible under "10" when the body is null, and under "20" when the
        // exception has no message.
        Map<String, String> response = new HashMap<String, String>();
        try {
            if (headers != null && headers.size() != 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    build.addHeader(entry.getKey(), entry.getValue());
                }
            }

            RequestBody requestBody = RequestBody.create(null, new byte[0]);
            // The params are attached only when action is "json". Otherwise an empty body is sent.
            if (param != null && "json".equals(param.get("action"))) {
                requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.get("param"));
            }
            // The site id header is read at each call, so later changes to AppUtils.defaultText take
            // effect.
            build.addHeader("siteid", AppUtils.defaultText);
            build.post(requestBody).url(strUrl);

            Request req = build.build();
            ResponseBody responseBody;
            // Synchronous call; timeouts and I/O failures surface as exceptions and end in the
            // catch below.
            Response httpResponse = getClient().newCall(req).execute();

            int statusCode = httpResponse.code();
            // Only 200 counts as success; another 2xx such as 204 falls to the final else and is
            // reported under "20".
            if (statusCode == 200) {
                responseBody = httpResponse.body();
                if (responseBody != null) {
                    // string() reads the whole body into memory and closes it, so this branch
                    // needs no separate close.
                    response.put("10", responseBody.string());
                } else {
                    response.put("10", null);
                }
            } else if (statusCode / 100 == 3) {
                String newStrUrl = httpResponse.headers().get("Location");
                httpResponse.body().close();
                response = execute(newStrUrl, param, headers);
            } else {
                httpResponse.body().close();
                response.put("20", "状态码　：" + statusCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response.put("20", e.getLocalizedMessage());
        }
        return response;
    }

    private OkHttpClient getClient() {
        if (client == null) {
            synchronized (OkHttpClient.class) {
                if (client == null) {
                    client = buildClient();
                }
            }
        }
        return client;
    }

    private OkHttpClient buildClient() {
        // HTTP/1.1 only, 30 s to connect, 10 s per read, and OkHttp retries on connection failure.
        OkHttpClient.Builder builder = (new OkHttpClient()).newBuilder();
        List<Protocol> list = new ArrayList<Protocol>();
        list.add(Protocol.HTTP_1_1);
        builder.protocols(list);
        builder.connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        // The custom TLS setup is used only when both parts were set; otherwise the platform
        // defaults apply.
        if (this.sslSocketFactory != null && this.trustManager != null) {
            builder.sslSocketFactory(this.sslSocketFactory, this.trustManager);
        }
        OkHttpClient client = builder.build();
        client.dispatcher().setMaxRequests(10);
        return client;
    }

    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    public void setTrustManager(X509TrustManager trustManager) {
        this.trustManager = trustManager;
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static HttpRequester instance = new HttpRequester();
    }
}
