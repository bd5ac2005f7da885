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

import okhttp3.z;

import retrofit2.m;

@Module
public class AppModule {


    /**
     * Unscoped, so a new Activity is created on every injection.
     */
    @Provides
    Activity provideActivity() {
        return new Activity();
    }

    @Provides
    @Singleton
    static Gson provideGson(Application application, @Nullable GsonConfigurer configurer) {
        GsonBuilder builder = new GsonBuilder();
        if (configurer != null) configurer.configure(application, builder);
        return builder.create();
    }

    /**
     * Unscoped, so each injection gets a fresh instance to configure independently.
     */
    @Provides
    z.a provideOkHttpBuilder() {
        return new z.a();
    }

    /**
     * Unscoped, so each injection gets a fresh instance.
     */
    @Provides
    m.a provideRetrofitBuilder() {
        return new m.a();
    }

    @Provides
    @Singleton
    static ActivityStack provideUtils() {
        return ActivityStack.getInstance();
    }

    public interface GsonConfigurer {
        void configure(Context context, GsonBuilder builder);
    }
}
