/*
 * Provides ObservableTransformers, applied with compose, that run a stream's subscription and
 * upstream work on the io scheduler, deliver its events on the Android main thread, and hook its
 * Disposable at subscription. bindYCBaseActivity and bindBaseView pass that Disposable to the
 * given activity or presenter through addDisposable. bindActivity and bindService apply the same
 * thread switching.
 */
package com.bravinex.baselib.net;

import android.app.Activity;
import android.app.Service;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.base.YCBaseActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * rxjava 线程切换并登记订阅
 */

public class RxTransformers {

    /**
     * Registers each subscription's Disposable with the activity; a null activity skips
     * registration but keeps the thread switching.
     */
    public static <T> ObservableTransformer<T, T> bindYCBaseActivity(final YCBaseActivity activity) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn(io) moves the subscription and the upstream work to an io thread.
                // unsubscribeOn(io) runs upstream disposal on an io thread instead of the thread
                // that disposes. observeOn, placed last, delivers onNext, onError and onComplete
                // to the downstream observer on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            // Because doOnSubscribe sits below subscribeOn, this callback runs on
                            // the thread that subscribes, before work is scheduled on io, so the
                            // Disposable is registered before the upstream starts.
                            @Override
                            public void accept(Disposable disposable)
                                    throws Exception {
                                addDisposable(disposable);
                            }

                            public void addDisposable(Disposable disposable)
                                    throws Exception {
                                if (activity != null) {
                                    activity.addDisposable(disposable);
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same chain as bindYCBaseActivity, except that the Disposable goes to the presenter; a null
     * presenter skips registration.
     */
    public static <T> ObservableTransformer<T, T> bindBaseView(final BasePresenter presenter) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable)
                                    throws Exception {
                                addDisposable(disposable);
                            }

                            public void addDisposable(Disposable disposable)
                                    throws Exception {
                                if (presenter != null) {
                                    presenter.addDisposable(disposable);
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Applies the io and main-thread switching to streams used from a plain Activity.
     */
    public static <T> ObservableTransformer<T, T> bindActivity(final Activity activity) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable)
                                    throws Exception {
                                addDisposable(disposable);
                            }

                            public void addDisposable(Disposable disposable)
                                    throws Exception {
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Applies the same io and main-thread switching to streams used from a Service.
     */
    public static <T> ObservableTransformer<T, T> bindService(final Service service) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable)
                                    throws Exception {
                                addDisposable(disposable);
                            }

                            public void addDisposable(Disposable disposable)
                                    throws Exception {
                                Service boundService = service;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
