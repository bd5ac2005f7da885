// Stands in for the host framework's service callback.
package com.alipay.android.phone.inside.framework.service;

public interface IInsideServiceCallback<T> {
    void onComplted(T result);

    void onException(Throwable throwable);
}
