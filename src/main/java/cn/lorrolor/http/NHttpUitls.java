/*
 * Runs blocking GET, POST, file download and multipart upload requests through one lazily built
 * shared OkHttpClient, behind a singleton. Each public do* method first checks connectivity
 * through GlobalUtilFactory.appContext and, when offline, returns an empty map or null without
 * touching the network. The private workers add a "siteid" header, execute the request
 * synchronously on the caller's thread, and follow 3xx responses by recursing on the Location
 * header. They report results in a map: key "10" holds the body of a 200 response, and key "20"
 * holds any other status code or an exception message.
 */
package cn.lorrolor.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.utils.base.GlobalUtilFactory;

import com.lorrolor.nttools.AppUtils;
import com.lorrolor.nttools.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

public class NHttpUitls {
    private final boolean isLessThan5;//是否小于5.0
    private final boolean isOpenUnSafeH;

    /**
     * Holder class: the JVM initializes instance only on the first getInstance call, and class
     * initialization is thread-safe, so one NHttpUitls is built without explicit locking.
     */
    private static class XNHttpUitlsFactory {
        private static NHttpUitls instance = new NHttpUitls();
    }

    private NHttpUitls() {
        this.isLessThan5 = Build.VERSION.SDK_INT < 21;
        this.isOpenUnSafeH = true;
    }

    //网络请求的入口
    public Map<String, String> doGet(String url) {
        // When offline, the result is an empty map, so callers see neither "10" nor "20".
        if (!isNetWorkConnected(GlobalUtilFactory.appContext)) {
            return new HashMap<String, String>();
        }
        // Passes null headers, so no token header is added.
        return xnGet(url, null);
    }

    public Map<String, String> doGet(String url, Map<String, String> datas) {
        if (!isNetWorkConnected(GlobalUtilFactory.appContext)) {
            return new HashMap<String, String>();
        }
        // Only the "action" entry of datas is read, and it becomes the token header; other entries
        // are not sent.
        return xnGet(url, datas);
    }

    public File doGetFile(String url, File file) {
        if (!isNetWorkConnected(GlobalUtilFactory.appContext)) {
            // When offline, returns null, the same value xnGetFile gives on failure.
            return null;
        }
        return xnGetFile(url, file);
    }

    public Map<String, String> doPost(String url, Map<String, Object> data) {
        if (!isNetWorkConnected(GlobalUtilFactory.appContext)) {
            return new HashMap<String, String>();
        }
        return xnPost(url, data);
    }

    public Map<String, String> doPostFile(String url, Map<String, File> file, Map<String, String> data) {
        if (!isNetWorkConnected(GlobalUtilFactory.appContext)) {
            return new HashMap<String, String>();
        }
        return postImg(url, file, data);
    }

    public static NHttpUitls getInstance() {
        return XNHttpUitlsFactory.instance;
    }

    public Object readResolve() {
        return getInstance();
    }

    /**
     * Returns url unchanged; every worker passes its url through here first.
     */
    private String checkUrl(String url) {
        return url;
    }

    /**
     * params carries control entries. "action" chooses the body format ("json", "form", or
     * anything else), "param" holds the payload for json and form, and "method" equal to "put"
     * sends PUT instead of POST.
     */
    private Map<String, String> xnPost(String url, Map<String, Object> params) {
        url = checkUrl(url);
        Request.Builder requestBuilder = new Request.Builder();
        Map<String, String> result = new HashMap<String, String>();
        try {
            // 构造Request对象
            // 生成Body，使用指定的MediaType和Body
            RequestBody body = null;
            if ("json".equals(params.get("action"))) {
                requestBuilder.addHeader("Content-Type", "application/json");
                // Only JSON requests carry the token header, and only when SDKCoreManager has a
                // non-empty token.
                if (!TextUtils.isEmpty(SDKCoreManager.getInstance().getToken())) {
                    requestBuilder.addHeader("token", SDKCoreManager.getInstance().getToken());
                }
            } else if ("form". equals(params.get("action"))) {
                requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
            } else {
                requestBuilder.addHeader("Content-Type", "application/x-java-serialized-object");        
            }
            requestBuilder.addHeader("siteid", AppUtils.defaultText);
            StringBuilder postBody = new StringBuilder();

            if (params != null) {
                if ("json".equals(params.get("action"))) {
                    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                    // The json payload is sent as its toString() text, so "param" must already be
                    // JSON text or produce it.
                    body = RequestBody.create(mediaType, params.get("param").toString());//将json格式数据写在BODY里
                } else if ("form". equals(params.get("action"))) {
                    FormBody.Builder f = new FormBody.Builder();
                    // The form payload must be a Map; any other type throws ClassCastException
                    // here, which is caught below and reported under "20".
                    Map<String, String> param = (Map<String, String>) params.get("param");
                    Set<String> keys = param.keySet();
                    for (String key : keys) {
                        f.add(key, param.get(key));
                    }
                    body = f.build();
                } else {
                    //如果是集合那么必须是K,V结构
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        postBody.append(entry.getKey()).append("=").append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8")).append("&");
                    }
                    // Removes the trailing '&'. With an empty params map the builder is empty, so
                    // deleteCharAt(-1) throws, and the catch reports the failure under "20".
                    postBody.deleteCharAt(postBody.length() - 1);
                    MediaType mediaType = MediaType.parse("application/x-java-serialized-object; charset=utf-8");
                    body = RequestBody.create(mediaType, postBody.toString());
                }
            }

            String method = (String) params.get("method");
            // Any other method value, including null, sends POST.
            if (!TextUtils.isEmpty(method) && "put".equals(method)) {
                requestBuilder.put(body).url(url);
            } else {
                requestBuilder.post(body).url(url);
            }

            Request request = requestBuilder.build();
            Response response = client().newCall(request).execute();

            //3xx跳转自行处理
            int responseCode = response.code();
            // Only status 200 counts as success; other 2xx codes such as 204 are reported under
            // "20" like errors.
            if (responseCode == 200) {
                if (response.body() != null) {
                    result.put("10", response.body().string());
                }
            } else if (responseCode / 100 == 3) {
                // Integer division maps 300..399 to 3. The same params are re-sent to the Location
                // URL. A missing or relative Location makes the builder throw, which ends in the
                // catch.
                return xnPost(response.headers().get("Location"), params);
            } else {
                result.put("20", responseCode + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // getLocalizedMessage may be null, in which case "20" is present with a null value.
            result.put("20", e.getLocalizedMessage());
        }
        return result;
    }

    /**
     * headers is consulted only for "action", which is sent as the "token" header. The request
     * also carries Content-Type application/json although a GET has no body.
     */
    private Map<String, String> xnGet(String url, Map<String, String> headers) {
        url = checkUrl(url);
        Request.Builder requestBuilder = new Request.Builder();
        Map<String, String> result = new HashMap<String, String>();

        try {
            requestBuilder.addHeader("siteid", AppUtils.defaultText);
            //设置token
            if (null != headers && headers.containsKey("action")) {
                requestBuilder.addHeader("token", headers.get("action"));
            }
            requestBuilder.addHeader("Content-Type", "application/json");

            requestBuilder.get().url(url);
            // 构造Request对象
            Request request = requestBuilder.build();
            Response response = client().newCall(request).execute();

            //3xx跳转自行处理
            int responseCode = response.code();
            if (responseCode == 200) {
                if (response.body() != null) {
                    result.put("10", response.body().string());
                }
            } else if (responseCode / 100 == 3) {
                // Redirects reuse the same headers map, so the token goes to the new location too.
                return xnGet(response.headers().get("Location"), headers);
            } else {
                result.put("20", responseCode + "");
            }
        } catch (Exception e) {
            result.put("20", e.getLocalizedMessage());
        }
        return result;
    }

    /**
     * Static, so every caller shares one client and its connection pool; it is built once under a
     * lock on OkHttpClient.class.
     */
    private static OkHttpClient mClient;

    /**
     * Double-checked creation: the unlocked check skips the lock after the first build, and the
     * second check stops two threads from both calling create().
     */
    private OkHttpClient client() {
        if (mClient == null) {
            synchronized (OkHttpClient.class) {
                if (mClient == null) {
                    mClient = create();
                }
            }
        }
        return mClient;
    }

    /**
     * These package-visible fields are applied only if both are set before the first client is
     * built, since the client is cached afterwards.
     */
    SSLSocketFactory sSLSocketFactory = null;
    X509TrustManager trustManager = null;

    private OkHttpClient create() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        List<Protocol> protocolList = new ArrayList<Protocol>();
        // Restricts the client to HTTP/1.1, so HTTP/2 is never negotiated.
        protocolList.add(Protocol.HTTP_1_1);
        builder.protocols(protocolList);
        // Allows 30 s to connect and 10 s between reads; OkHttp may retry once a connection
        // attempt fails.
        builder.connectTimeout(30, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).retryOnConnectionFailure(true);
        if (sSLSocketFactory != null && null != trustManager) {
            builder.sslSocketFactory(sSLSocketFactory, trustManager);
        }
        OkHttpClient client = builder.build();
        // This limit counts only asynchronous calls; the synchronous execute() calls used here are
        // not queued by the dispatcher.
        client.dispatcher().setMaxRequestsPerHost(10);
        return client;
    }

    /**
     * Streams a 200 body into file and returns file; a 200 without a body returns file unchanged.
     * Other status codes and exceptions return null.
     */
    private File xnGetFile(String url, File file) {
        url = checkUrl(url);
        Request.Builder requestBuilder = new Request.Builder();
        try {
            requestBuilder.addHeader("siteid", AppUtils.defaultText);
            requestBuilder.addHeader("Content-Type", "application/json");
            requestBuilder.get().url(url);
            // 构造Request对象
            Request request = requestBuilder.build();
            Response response = client().newCall(request).execute();
            //3xx跳转自行处理
            int responseCode = response.code();
            if (responseCode == 200) {
                if (response.body() != null) {
                    InputStream inputStream = response.body().byteStream();
                    // FileOutputStream creates the file or truncates an existing one, then the
                    // body is copied in 1 KB chunks.
                    OutputStream os = new FileOutputStream(file);
                    byte[] buf = new byte[1024];
                    int ch = -1;
                    while ((ch = inputStream.read(buf, 0, buf.length)) != -1) {
                        os.write(buf, 0, ch);
                    }
                    inputStream.close();
                    os.close();
                    return file;
                } else {
                    return file;
                }
            } else if (responseCode / 100 == 3) {
                // Follows the redirect into the same target file.
                return xnGetFile(response.headers().get("Location"), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Map<String, String> postImg(String url, final Map<String, File> files, final Map<String, String> params) {
        url = checkUrl(url);
        // A random UUID serves as the multipart boundary, so each request, including a redirected
        // retry, gets a new one.
        final String BOUNDARY = UUID.randomUUID().toString();
        Request.Builder requestBuilder = new Request.Builder();
        Map<String, String> result = new HashMap<String, String>();

        try {
            requestBuilder.addHeader("siteid", AppUtils.defaultText);
            requestBuilder.addHeader("connection", "keep-alive");
            requestBuilder.addHeader("Charsert", "UTF-8");
            // This header carries the boundary that writeTo uses to separate parts.
            requestBuilder.addHeader("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);

            MultipartBody.Builder n = new MultipartBody.Builder();
            //添加参数
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    n.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }

            //图片
            if (files != null) {
                for (Map.Entry<String, File> entry : files.entrySet()) {
                    n.addFormDataPart(entry.getKey(), entry.getValue().getName(), RequestBody.create(MediaType.parse("octet-stream"), entry.getValue()));
                }

            }

            // The body is written by hand: each text param becomes a text/plain part, and each
            // file becomes a part with its file name and raw bytes. Every part opens with a
            // "--BOUNDARY" line.
            requestBuilder.post(new RequestBody() {
                @Override
                public MediaType contentType() {
                    // Returning null leaves OkHttp to send the Content-Type header added above,
                    // with its boundary.
                    return null;
                }

                @Override
                public void writeTo(BufferedSink sink) {
                    try {
                        //添加参数
                        if (params != null) {
                            StringBuilder sb = new StringBuilder();
                            for (Map.Entry<String, String> entry : params.entrySet()) {
                                // For entry uid=7, this produces "--B", a name="uid" disposition
                                // line, the two content headers, a blank line, then "7", each line
                                // ending in CRLF.
                                sb.append("--").append(BOUNDARY).append("\r\n");
                                sb.append("Content-Disposition: form-data; name=\"")
                                        .append(entry.getKey()).append("\"").append("\r\n");
                                sb.append("Content-Type: text/plain; charset=UTF-8\r\n");
                                sb.append("Content-Transfer-Encoding: 8bit\r\n");
                                sb.append("\r\n");
                                sb.append(entry.getValue());
                                sb.append("\r\n");
                            }
                            try {
                                // getBytes() with no argument uses the platform default charset.
                                sink.write(sb.toString().getBytes());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        if (files != null) {
                            for (Map.Entry<String, File> entry : files.entrySet()) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("--").append(BOUNDARY).append("\r\n");
                                sb.append("Content-Disposition: form-data; name=\"")
                                        .append(entry.getKey()).append("\"").append("; filename=\"")
                                        .append(entry.getValue().getName())
                                        .append("\"").append("\r\n");
                                sb.append("Content-Type: application/octet-stream; charset=UTF-8\r\n\r\n");
                                sink.write(sb.toString().getBytes());//第二部

                                // Copies the file in 10 KB chunks, then writes CRLF to end the
                                // part before the next boundary.
                                InputStream in = new FileInputStream(entry.getValue());
                                int bytes = 0;
                                byte[] bufferOut = new byte[10240];
                                while ((bytes = in.read(bufferOut)) != -1) {
                                    sink.write(bufferOut, 0, bytes);//第三部分  写文件
                                }
                                in.close();
                                sink.write("\r\n".getBytes());
                            }
                        }
                        // The closing delimiter "--BOUNDARY--" marks the end of the multipart
                        // body.
                        sink.write(("--" + BOUNDARY + "--\r\n").getBytes());
                        sink.flush();
                    } catch (Exception e) {
                    }
                }
            }
            ).url(url);

            // 构造Request对象
            Request request = requestBuilder.build();
            Response response = client().newCall(request).execute();
            //3xx跳转自行处理
            int responseCode = response.code();
            if (responseCode == 200) {
                if (response.body() != null) {
                    result.put("10", response.body().string());
                }
            } else if (responseCode / 100 == 3) {
                // The redirect retry rebuilds the whole multipart request for the new URL.
                return postImg(response.headers().get("Location"), files, params);
            } else {
                result.put("20", responseCode + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.put("20", e.getLocalizedMessage());
        }
        return result;
    }

    /**
     * 获取请求参数 可以利用这个直接拼装URL地址
     */
    public static StringBuffer getRequestData(Map<String, String> data, String charset) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            Set<Map.Entry<String, String>> entries = data.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                stringBuffer.append(entry.getKey()).append("=")
                        .append(URLEncoder.encode(entry.getValue(), charset)).append("&");
            }
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer;
    }

    /**
     * Returns true only when a context, a ConnectivityManager and an active network all exist and
     * that network reports available. A null appContext therefore makes every request behave as
     * offline.
     */
    private static boolean isNetWorkConnected(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    return networkInfo.isAvailable();
                }
            }
        }
        Logger.warn("", new Object[0]);
        return false;
    }

}
