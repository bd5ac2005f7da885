/*
 * Serializable data holder with two boolean flags that start false, seven string fields and a
 * string map, all public and without any logic of its own.
 */
package com.alipay.android.phone.inside.barcode.rpc.unauth;

import java.io.Serializable;
import java.util.Map;

/**
 * InsideSdk 关闭时，服务器返回的结果
 */
public class InsideSdkCloseResult implements Serializable {
    public boolean success = false;
    public boolean needReturn = false;
    public String errorCode;
    public String errorMsg;
    public String errorUrl;
    public String errorUrlMsg;
    public String returnUrl;
    public String returnJson;
    public String pageTitle;
    public Map<String,String> extendParams;
}
