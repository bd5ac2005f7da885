/*
 * Delegates unchanged to RxTransformers.bindBaseView, so both entry points give callers the same
 * transformer for a presenter.
 */
package com.bravinex.baselib.net;

import com.bravinex.baselib.base.BasePresenter;

import io.reactivex.ObservableTransformer;

/**
 * rxjava 线程切换并把订阅登记到 presenter（同 RxTransformers.bindBaseView）
 */
public class RxHelper {
    public static <T> ObservableTransformer<T, T> bindBaseView(BasePresenter presenter) {
        return RxTransformers.bindBaseView(presenter);
    }
}
