package com.bravinex.cxrbusinessclient.utils;

import com.bravinex.baselib.net.DialogObserver;
import com.bravinex.baselib.net.YCException;

import io.reactivex.disposables.Disposable;

/**
 * The presenters' observer of ApiService answers. DialogObserver unwraps the YCBaseBean envelope:
 * code 0 hands data to onSuccess, another code comes to onError, a failed request (no network,
 * timeout, HTTP error) to onFailure; onFinish runs when the call ends, after a failure too. The
 * boolean says whether the loading dialog shows.
 */
public abstract class ResponseSubscriber<T> extends DialogObserver<T> {

    public ResponseSubscriber() {
        super();
    }

    public ResponseSubscriber(boolean showLoading) {
        super(showLoading);
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
        super.onSubscribe(d);
    }

    //请求开始
    protected void onStart() {
    }

    //业务错误（code 非 0）
    protected void onError(YCException exception) {
    }

    @Override
    protected void onBusinessError(YCException exception) {
        onError(exception);
    }

    //请求失败（网络、超时、服务器）
    @Override
    protected void onFailure(YCException exception) {
    }

    @Override
    protected void onFinish() {
    }
}
