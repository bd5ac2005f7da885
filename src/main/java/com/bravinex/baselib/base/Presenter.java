/*
 * Presenter contract: attached and visible flags, plus Rx disposables that are added and cleared
 * together.
 */
package com.bravinex.baselib.base;

public interface Presenter {

    void setAttached(boolean attached);

    boolean isAttached();

    void setVisible(boolean visible);

    boolean isVisible();

    void clearDisposables();

    void addDisposable(io.reactivex.disposables.Disposable disposable);
}
