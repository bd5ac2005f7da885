/*
 * Builds, signs and sends cloud search, detail and reverse geocoding requests over async HTTP, and
 * turns each JSON reply into the matching result for the listener. Each public request method
 * first stores the request type and token setting in fields. Then buildUrl decorates the URL and
 * send queues a GET. deliver parses a reply string, and reportFailure reports errors found before
 * sending. Both choose the callback from requestType as it stands when they run, not as it was
 * when the request left. Every read and write of the listener happens under listenerLock.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends cloud search requests over async HTTP and hands each result to the listener, using the
 * stored request type.
 */
public class a implements ICloudCenter {

    /**
     * Guards the listener. It is held around every listener callback, so swapping the listener
     * never overlaps a callback.
     */
    protected final Lock listenerLock = new ReentrantLock();
    private CloudListener listener;
    // request type: 10001 search, 10002 detail search, 10003 reverse geocoding
    private int requestType;
    // whether the auth token is appended to the request url
    private boolean appendToken = true;
    // whether the request url is signed
    private boolean signUrl = true;
    String h;

    /**
     * One client per instance; every request this object makes goes through it.
     */
    private AsyncHttpClient httpClient = new AsyncHttpClient();

    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Reports a failure code for the current request type, passing an empty result object. Every
     * branch skips the call when no listener is set.
     */
    private void reportFailure(int resultCode) {
        // No failure is reported for an unknown type, which includes 0 before any request has set
        // the field.
        switch (requestType) {
            case 10001:
                /**
                 * 查询云端检索结果
                 */
                final CloudSearchResult result = new CloudSearchResult();
                listenerLock.lock();
                try {
                    if (listener != null) {
                        listener.onGetSearchResult(result, resultCode);
                    }
                } finally {
                    listenerLock.unlock();
                }

                break;
            case 10002:
                /**
                 * 查询云端单个Poi检索结果
                 */
                final DetailSearchResult detailSearchResult = new DetailSearchResult();
                listenerLock.lock();
                try {
                    if (listener != null) {
                        listener.onGetDetailSearchResult(detailSearchResult, resultCode);
                    }
                } finally {
                    listenerLock.unlock();
                }

                break;
            case 10003:
                /**
                 * 查询云端逆向检索结果
                 */
                final CloudRgcResult rgcResult = new CloudRgcResult();
                listenerLock.lock();
                try {
                    if (listener != null) {
                        listener.onGetCloudRgcResult(rgcResult, resultCode);
                    }
                } finally {
                    listenerLock.unlock();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Compares the calling thread's looper with the main one; a thread with no looper gets null
     * from myLooper and so counts as not main.
     */
    final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A null URL, which buildUrl returns for empty input or a missing token, yields false and
     * sends nothing. True only means the GET was queued with a new b built on this instance, not
     * that it succeeded.
     */
    private boolean send(final String url) {
        if (url == null)
            return false;

        httpClient.get(url, new b(this));
        return true;
    }

    /**
     * Returns null for null or empty input without telling the listener, but a missing auth token
     * is first reported as code -4. Otherwise the token (when enabled), then the phone info, then
     * the sign are appended in that order.
     */
    private String buildUrl(final String originalUrl) {
        String url = null;

        if (originalUrl == null || originalUrl.equals("")) {
            return url;
        }
        url = originalUrl;
        final String token = HttpClient.getAuthToken();
        if (token == null) {
            reportFailure(-4);
            return null;
        }

        // Only reverse geocoding sets appendToken. Search and detail requests go without the token.
        if (appendToken) {
            url = originalUrl + "&token=" + AppMD5.encodeUrlParamsValue(token);
        }
        // Phone info is added for every request type, whether or not the token is.
        url += HttpClient.getPhoneInfo();

        /*
         * 添加MD5签名
         */
        if (signUrl) {
            // The sign covers the encoded query of the URL built so far, token and phone info
            // included, so it has to be appended last; anything added after it would not be
            // covered.
            Uri uri = Uri.parse(url);
            String toBeSign = uri.buildUpon().build().getEncodedQuery();
            url += "&sign=" + AppMD5.getSignMD5String(toBeSign);
        }
        return url;
    }

    /**
     * A reply that is not valid JSON is only logged, and the listener hears nothing. If the
     * result's own parsing fails, the partly filled result is still delivered with whatever status
     * it holds.
     */
    final void deliver(String response) {
        final JSONObject data;

        try {
            data = new JSONObject(response);
        } catch (JSONException e1) {
            e1.printStackTrace();
            return;
        }
        // Unknown types drop the reply here, as they do in reportFailure.
        switch (requestType) {
            case 10001:
                /**
                 * 查询云端检索结果
                 */
                final CloudSearchResult result = new CloudSearchResult();
                try {
                    result.parseFromJSON(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listenerLock.lock();
                try {
                    if (listener != null) {
                        // The code passed on is the result's own status field after parsing, not a
                        // fixed value.
                        listener.onGetSearchResult(result, result.status);
                    }
                } finally {
                    listenerLock.unlock();
                }
                break;
            case 10002:
                /**
                 * 查询云端单个Poi检索结果
                 */
                final DetailSearchResult detailSearchResult = new DetailSearchResult();
                try {
                    detailSearchResult.parseFromJSON(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listenerLock.lock();
                try {
                    if (listener != null) {
                        listener.onGetDetailSearchResult(detailSearchResult,
                                detailSearchResult.status);
                    }
                } finally {
                    listenerLock.unlock();
                }
                break;
            case 10003:
                /**
                 * 查询云端逆向检索结果
                 */
                final CloudRgcResult rgcResult = new CloudRgcResult();
                try {
                    rgcResult.parseFromJSON(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listenerLock.lock();
                try {
                    if (listener != null) {
                        listener.onGetCloudRgcResult(rgcResult, rgcResult.status);
                    }
                } finally {
                    listenerLock.unlock();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void a(CloudListener listener) {
        listenerLock.lock();
        // Passing null silences later callbacks, since each of them checks for null before
        // calling.
        this.listener = listener;
        listenerLock.unlock();
    }

    @Override
    public boolean a(String url) {
        // requestType and appendToken must be set before buildUrl runs, because buildUrl reads
        // appendToken and its failure path reads requestType.
        requestType = 10001;
        appendToken = false;
        return send(buildUrl(url));
    }

    @Override
    public boolean b(String url) {
        requestType = 10002;
        appendToken = false;
        return send(buildUrl(url));
    }

    @Override
    public boolean c(String url) {
        requestType = 10003;
        appendToken = true;
        return send(buildUrl(url));
    }
}
