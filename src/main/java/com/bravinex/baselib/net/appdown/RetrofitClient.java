/*
 * Keeps one shared Retrofit for a base URL and uses it to stream a file to disk. getInstance
 * rebuilds it whenever a non-null base URL differs from the last one. downloadFile fetches through
 * DownloadService and writes the body with the callback's writeResponseToFile on a background
 * thread. It then delivers the file or the error on the Android main thread.
 */
package com.bravinex.baselib.net.appdown;

import com.bravinex.baselib.net.FastJsonConverterFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {
    private static RetrofitClient instance;
    /**
     * Static, so building a new instance replaces the Retrofit that every existing RetrofitClient
     * reference reaches through create.
     */
    private static Retrofit retrofit;
    private static String currentBaseUrl;

    private RetrofitClient(OkHttpClient okHttpClient, String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient == null ? new OkHttpClient() : okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance(OkHttpClient okHttpClient, String baseUrl) {
        // A null baseUrl reuses the current instance. The okHttpClient argument takes effect only
        // when a new instance is built, and a null client gets a default OkHttpClient. Retrofit
        // requires the base URL to end with a slash.
        if (instance == null || (baseUrl != null && !baseUrl.equals(currentBaseUrl))) {
            synchronized (RetrofitClient.class) {
                if (instance == null || (baseUrl != null && !baseUrl.equals(currentBaseUrl))) {
                    instance = new RetrofitClient(okHttpClient, baseUrl);
                    currentBaseUrl = baseUrl;
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public Disposable downloadFile(@io.reactivex.annotations.NonNull String fileUrl, final String dir, final String name, final DownloadCallback<File> callback) {
        // Runs synchronously on the caller's thread before the request is subscribed.
        callback.onStart();
        return create(DownloadService.class)
                .fetchApk(fileUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(@io.reactivex.annotations.NonNull ResponseBody responseBody) throws Exception {
                        return callback.writeResponseToFile(responseBody, dir, name);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull File file) throws Exception {
                        callback.onSuccess(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        callback.onFailure(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

}
