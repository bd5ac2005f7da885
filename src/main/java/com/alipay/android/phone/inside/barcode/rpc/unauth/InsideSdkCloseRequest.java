/*
 * Serializable data holder with three public string fields and no behavior of its own.
 */
package com.alipay.android.phone.inside.barcode.rpc.unauth;

import java.io.Serializable;

/**
 * inside sdk 关闭时请求参数
 */
public class InsideSdkCloseRequest implements Serializable {
    public String tid;
    public String signParams;
    public String scope;
}
