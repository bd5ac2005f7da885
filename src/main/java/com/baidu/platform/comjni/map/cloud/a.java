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
 * request type stored in b.
 */
public class a implements ICloudCenter {

    /**
     * Guards the listener c. It is held around every listener callback, so swapping the listener
     * never overlaps a callback.
     */
    protected final Lock a = new ReentrantLock();
    private CloudListener c;
    // request type: 10001 search, 10002 detail search, 10003 reverse geocoding
    private int b;
    // whether the auth token is appended to the request url
    private boolean d = true;
    // whether the request url is signed
    private boolean e = true;
    String h;

    private AsyncHttpClient f = new AsyncHttpClient();

    Handler g = new Handler(Looper.getMainLooper());

    /**
     * Reports a failure code for the current request type b, passing an empty result object. Every
     * branch skips the call when no listener is set.
     */
    private void a(int resultCode) {
        switch (b) {
            case 10001:
                /**
                 * 查询云端检索结果
                 */
                final CloudSearchResult result = new CloudSearchResult();
                a.lock();
                try {
                    if (c != null) {
                        c.onGetSearchResult(result, resultCode);
                    }
                } finally {
                    a.unlock();
                }

                break;
            case 10002:
                /**
                 * 查询云端单个Poi检索结果
                 */
                final DetailSearchResult detailSearchResult = new DetailSearchResult();
                a.lock();
                try {
                    if (c != null) {
                        c.onGetDetailSearchResult(detailSearchResult, resultCode);
                    }
                } finally {
                    a.unlock();
                }

                break;
            case 10003:
                /**
                 * 查询云端逆向检索结果
                 */
                final CloudRgcResult rgcResult = new CloudRgcResult();
                a.lock();
                try {
                    if (c != null) {
                        c.onGetCloudRgcResult(rgcResult, resultCode);
                    }
                } finally {
                    a.unlock();
                }

                break;
            default:
                break;
        }
    }

    /**
     * True only when called on the main looper's thread.
     */
    final boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A null url means building it already failed, so no request is sent and false is returned.
     */
    private boolean d(final String url) {
        if (url == null)
            return false;

        f.get(url, new b(this));
        return true;
    }

    /**
     * Returns null for a null or empty url. Returns null after reporting -4 when no auth token is
     * available.
     */
    private String e(final String originalUrl) {
        String url = null;

        if (originalUrl == null || originalUrl.equals("")) {
            return url;
        }
        url = originalUrl;
        final String token = HttpClient.getAuthToken();
        if (token == null) {
            a(-4);
            return null;
        }

        // Only reverse geocoding sets d to true. Search and detail requests go without the token.
        if (d) {
            url = originalUrl + "&token=" + AppMD5.encodeUrlParamsValue(token);
        }
        // Phone info is added before signing, so the signature covers it.
        url += HttpClient.getPhoneInfo();

        /*
         * 添加MD5签名
         */
        if (e) {
            Uri uri = Uri.parse(url);
            // The signed string is the encoded query of the url built so far, including the token
            // and phone info when present.
            String toBeSign = uri.buildUpon().build().getEncodedQuery();
            url += "&sign=" + AppMD5.getSignMD5String(toBeSign);
        }
        return url;
    }

    /**
     * A response that is not valid JSON is dropped without any callback. A result that fails to
     * parse is still delivered with whatever status it holds.
     */
    final void f(String response) {
        final JSONObject data;

        try {
            data = new JSONObject(response);
        } catch (JSONException e1) {
            e1.printStackTrace();
            return;
        }
        switch (b) {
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
                a.lock();
                try {
                    if (c != null) {
                        c.onGetSearchResult(result, result.status);
                    }
                } finally {
                    a.unlock();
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
                a.lock();
                try {
                    if (c != null) {
                        c.onGetDetailSearchResult(detailSearchResult,
                                detailSearchResult.status);
                    }
                } finally {
                    a.unlock();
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
                a.lock();
                try {
                    if (c != null) {
                        c.onGetCloudRgcResult(rgcResult, rgcResult.status);
                    }
                } finally {
                    a.unlock();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void a(CloudListener listener) {
        // Taken so the listener never changes while a callback runs under the same lock.
        a.lock();
        this.c = listener;
        a.unlock();
    }

    @Override
    public boolean a(String url) {
        // b and d must be set before e() runs, because e() reads d and its failure path reads b.
        b = 10001;
        d = false;
        return d(e(url));
    }

    @Override
    public boolean b(String url) {
        b = 10002;
        d = false;
        return d(e(url));
    }

    @Override
    public boolean c(String url) {
        b = 10003;
        d = true;
        return d(e(url));
    }
}
