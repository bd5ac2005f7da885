/*
 * Holds the seven fields of a WeChat pay request. Gson fills it from JSON in WechatPayUtils, and
 * its fields are then copied one to one into a PayReq. There are no field annotations, so Gson
 * matches JSON keys to these exact camel-case names, such as appId, prepayId and timeStamp; a
 * missing key leaves its field null.
 */
package com.bravinex.baselib.utils.wepay;

/**
 * 微信支付参数（服务端下单返回），以 JSON 交给 WechatPayUtils
 */
public class WechatPayModel {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public WechatPayModel(String appId, String partnerId, String prepayId, String packageValue,
                          String nonceStr, String timeStamp, String sign) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
