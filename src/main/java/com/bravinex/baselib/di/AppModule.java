/*
 * Declares the Dagger bindings: the current activity, a Gson shaped by an optional configurer,
 * fresh OkHttp and Retrofit builders, and the ActivityStack singleton.
 */
package com.bravinex.baselib.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import com.bravinex.baselib.utils.ActivityStack;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public class AppModule {


    /**
     * Unscoped, so each injection gets the activity on top of the stack at that time.
     */
    @Provides
    Activity provideActivity() {
        return ActivityStack.getInstance().getCurrentActivity();
    }

    @Provides
    @Singleton
    static Gson provideGson(Application application, @Nullable GsonConfigurer configurer) {
        GsonBuilder builder = new GsonBuilder();
        // A null configurer leaves the builder at Gson's defaults.
        if (configurer != null) configurer.configure(application, builder);
        return builder.create();
    }

    /**
     * Unscoped, so each injection gets a new builder that can be changed without affecting others.
     */
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    static ActivityStack provideUtils() {
        return ActivityStack.getInstance();
    }

    /**
     * Lets the app adjust Gson settings before the singleton is created; it receives the
     * Application as its context.
     */
    public interface GsonConfigurer {
        void configure(Context context, GsonBuilder builder);
    }
}
