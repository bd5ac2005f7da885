// Stand-in for the Aliyun log service Android SDK's LOGClient (SDK not served by Maven Central): posts each log group as JSON over HTTP to the configured endpoint.
package com.aliyun.sls.android.sdk;

import android.content.Context;

import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LOGClient {
    private final String endpoint;
    private final PlainTextAKSKCredentialProvider credentials;
    private final ClientConfiguration conf;
    private final ExecutorService executor;

    public LOGClient(Context context, String endpoint, PlainTextAKSKCredentialProvider credentials,
                     ClientConfiguration conf) {
        this.endpoint = endpoint.contains("://") ? endpoint : "http://" + endpoint;
        this.credentials = credentials;
        this.conf = conf == null ? new ClientConfiguration() : conf;
        this.executor = Executors.newFixedThreadPool(Math.max(1, this.conf.getMaxConcurrentRequest()));
    }

    /**
     * Posts the request's log group on a worker thread to {endpoint}/logstores/{logStore}; a 2xx
     * answer calls onSuccess, anything else onFailure after the configured retries.
     */
    public void asyncPostLog(final PostLogRequest request,
                             final CompletedCallback<PostLogRequest, PostLogResult> callback) throws LogException {
        if (request == null || request.mLogGroup == null) {
            throw new LogException("InvalidRequest", "log group is null", null);
        }
        final byte[] body;
        try {
            body = request.mLogGroup.LogGroupToJsonString().getBytes("UTF-8");
        } catch (Exception e) {
            throw new LogException("InvalidLogGroup", e.getMessage(), e);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                LogException failure = null;
                for (int attempt = 0; attempt <= conf.getMaxErrorRetry(); attempt++) {
                    try {
                        int status = post(request, body);
                        if (status / 100 == 2) {
                            if (callback != null) {
                                callback.onSuccess(request, new PostLogResult(status));
                            }
                            return;
                        }
                        failure = new LogException("HttpError", "status " + status, null);
                    } catch (IOException e) {
                        failure = new LogException("NetworkError", String.valueOf(e.getMessage()), e);
                    }
                }
                if (callback != null) {
                    callback.onFailure(request, failure);
                }
            }
        });
    }

    private int post(PostLogRequest request, byte[] body) throws IOException {
        URL url = new URL(endpoint + "/logstores/" + request.mLogStoreName);
        SLSLog.debug("post " + body.length + " bytes to " + url);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(conf.getConnectionTimeout());
            connection.setReadTimeout(conf.getSocketTimeout());
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("x-log-project", String.valueOf(request.mProject));
            connection.setRequestProperty("x-log-bodyrawsize", String.valueOf(body.length));
            // Only the access key id goes out as a header and the request is never signed, so the
            // key secret is unused here; the Aliyun SDK signs each post with that secret in an
            // Authorization header.
            if (credentials != null) {
                connection.setRequestProperty("x-log-accesskeyid", String.valueOf(credentials.getAccessKeyId()));
            }
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                in.close();
            }
            return status;
        } finally {
            connection.disconnect();
        }
    }
}
