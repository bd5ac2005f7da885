/*
 * Builds and caches one Retrofit instance with an OkHttp client that has 30-second connect and
 * read timeouts, a token interceptor, fastjson conversion and RxJava2 call adaptation, plus HTTP
 * logging and Stetho inspection when isDebug is true. The constructor only configures the
 * builders; getRetrofit builds once and keeps the result in a static field. The token interceptor
 * sends each request through buildRequest, then hands the first TOKEN response header to the
 * subclass's saveToken. Subclasses supply saveToken and may override buildRequest.
 */
package com.bravinex.baselib.net;

import android.support.annotation.NonNull;

import com.bravinex.baselib.bean.LogGroup;
import com.bravinex.baselib.utils.LogUtil2;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class BaseRetrofitClient implements RetrofitProvider {

    private final long TIMEOUT_SECONDS = 30;

    private OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

    private Retrofit.Builder retrofitBuilder = new Retrofit.Builder();


    int state = 1;
    HashMap<String, LogGroup> logGroups = new HashMap<>();

    /**
     * Static and shared by every subclass and instance: the first getRetrofit call builds from
     * that instance's builder, and every later instance, whatever baseUrl it was given, returns
     * the same object.
     */
    private static volatile Retrofit retrofitInstance;

    protected abstract void saveToken(String token);

    protected BaseRetrofitClient(String baseUrl, boolean isDebug) {
        if (isDebug) {
            // Added before the token interceptor, so it logs the request as it was before
            // buildRequest, and the response after the token interceptor has handled it.
            clientBuilder.addInterceptor(getLoggingInterceptor());
            clientBuilder.addNetworkInterceptor(new StethoInterceptor()); //添加stetho调试插件
        }

        retrofitBuilder
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(clientBuilder
                        .addInterceptor(getTokenInterceptor())
                        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .build())
                .baseUrl(baseUrl);

    }

    @Override
    public Retrofit getRetrofit() {
        // Double-checked locking; because the field is volatile, other threads see the built
        // instance once it is assigned.
        if (retrofitInstance == null) {
            synchronized (BaseRetrofitClient.class) {
                if (retrofitInstance == null) {
                    retrofitInstance = retrofitBuilder.build();
                }
            }
        }
        return retrofitInstance;
    }

    @Override
    public Interceptor getTokenInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                //1.获取请求对象  2.处理请求对象 3.获取响应对象 4.处理响应
                Request request = buildRequest(chain);
                Response response = chain.proceed(request);
                // Holds all values of the TOKEN header. With none, saveToken is not called; with
                // several, only the first is saved.
                List<String> allHeaders = response.headers("TOKEN");
                if (!allHeaders.isEmpty()) {
                    List<String> list = new ArrayList<String>(allHeaders);
                    saveToken(list.get(0));
                }
                return response;
            }
        };
    }

    @Override
    public HttpLoggingInterceptor getLoggingInterceptor() {
        // BODY logs request and response lines, headers and bodies.
        HttpLoggingInterceptor.Level logginLevel = HttpLoggingInterceptor.Level.BODY;//级别
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        // Each log line is passed to LogUtil2.logJson together with "httpresult"
                        // and "result".
                        LogUtil2.logJson("httpresult", message, "result");
                    }
                });
        loggingInterceptor.setLevel(logginLevel);
        return loggingInterceptor;
    }

    @Override
    public Interceptor getDebugInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                final Request request = chain.request();
                // Only requests that have a body of a printable media type are logged, read
                // through LogUtil2.requestBodyToString.
                if (request.body() != null && LogUtil2.isPrintableMediaType(request.body().contentType())){
                    LogUtil2.logJson("httprequest", LogUtil2.requestBodyToString(request), "request");
                }

                Response response = null;
                try {
                    response = chain.proceed(request);
                } catch (Exception e) {
                    throw e;
                }

                ResponseBody responseBody = response.body();
                if (responseBody != null&&LogUtil2.isPrintableMediaType(responseBody.contentType())) {
                    LogUtil2.logJson("httpresponse", LogUtil2.responseBodyToString(response), "response");
                }

                return response;
            }
        };
    }

    /**
     * 重新构造请求
     */
    @NonNull
    protected Request buildRequest(@NonNull Interceptor.Chain chain) {
        // Returns the chain's request unchanged. The token interceptor proceeds with whatever this
        // method returns, so an override can replace the outgoing request.
        Request request = chain.request();
        return request;
    }

}
