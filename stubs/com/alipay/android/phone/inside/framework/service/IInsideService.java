// Stands in for the host framework's service interface.
package com.alipay.android.phone.inside.framework.service;

public interface IInsideService<P, R> {
    R startForResult(P params) throws Exception;
}
