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
    private static Retrofit retrofit;

    private RetrofitClient(OkHttpClient okHttpClient, String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient == null ? new OkHttpClient() : okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.a())
                .build();
    }

    public static RetrofitClient getInstance(OkHttpClient okHttpClient, String baseUrl) {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient(okHttpClient, baseUrl);
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public Disposable downloadFile(@io.reactivex.annotations.e String fileUrl, final String dir, final String name, final DownloadCallback<File> callback) {
        return create(DownloadService.class)
                .fetchApk(fileUrl)
                .c(Schedulers.b())
                .a(Schedulers.b())
                .a(Schedulers.a())
                .o(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(@io.reactivex.annotations.e ResponseBody responseBody) throws Exception {
                        return callback.writeResponseToFile(responseBody, dir, name);
                    }
                })
                .a(AndroidSchedulers.mainThread())
                .b(new Consumer<File>() {
                    @Override
                    public void accept(@io.reactivex.annotations.e File file) throws Exception {
                        callback.onSuccess(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.e Throwable throwable) throws Exception {
                        callback.onFailure(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        callback.onStart();
                    }
                });
    }

}
