/*
 * Presenter base that holds its view only through a weak reference and gathers Rx subscriptions
 * into one CompositeDisposable. attachView stores the view, getView and isViewAttached read it
 * back, and initView drops both the view and every pending subscription. The attached and visible
 * flags are plain state that screens set and read, and both start as true.
 */
package com.bravinex.baselib.base;

import com.bravinex.baselib.utils.LogUtil2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class BasePresenter<V> implements Presenter {
    /**
     * Weak, so the view can be garbage collected while the presenter lives; getView then returns
     * null even before initView runs.
     */
    private Reference<V> viewRef;
    private io.reactivex.disposables.CompositeDisposable disposables;
    private boolean attached = true;
    private boolean visible = true;

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void initView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        clearDisposables();
    }

    public V getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        LogUtil2.logError("YCBasePresenterImpl addDisposable Before",disposable.toString());
        // A disposed composite disposes anything added to it, so a new one is made after
        // clearDisposables nulls the field or after the composite is disposed elsewhere.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
            LogUtil2.logError("YCBasePresenterImpl addDisposable New",disposables.toString());
        }
        disposables.add(disposable);
    }


    @Override
    public void clearDisposables() {
        LogUtil2.logError("YCBasePresenterImpl unDisposable Before");
        if (disposables != null) {
            LogUtil2.logError("YCBasePresenterImpl unDisposable After");
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    /**
     * Another name for setAttached: the flag the screens hand to their subscribers as "show the
     * loading dialog".
     */
    public void setShowLoading(boolean showLoading) {
        setAttached(showLoading);
    }

    @Override
    public boolean isAttached() {
        return attached;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }


}
