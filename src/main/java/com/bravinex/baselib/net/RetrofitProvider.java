/*
 * Contract for a class that supplies a Retrofit instance and its token, logging and debug
 * interceptors.
 */
package com.bravinex.baselib.net;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * 创建加载器
 */

public interface RetrofitProvider {
    Retrofit getRetrofit();
    Interceptor getTokenInterceptor();
    HttpLoggingInterceptor getLoggingInterceptor();
    Interceptor getDebugInterceptor();
}
