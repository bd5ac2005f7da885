/*
 * Checks that WeChat is installed, parses the pay JSON into a WechatPayModel, copies it into a
 * PayReq and sends it through the SDK. Each failing step reports a message with a negative ERR_
 * code through onMessageWithCode and stops. A successful send reports nothing here.
 */
package com.bravinex.baselib.utils.wepay;

import android.content.Context;

import com.bravinex.baselib.listener.MessageCallback;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 调起微信支付。支付结果由微信回到 WXPayEntryActivity；这里只回报没能调起支付的情况
 */
public class WechatPayUtils {
    public static final int ERR_NOT_INSTALLED = -10;
    public static final int ERR_BAD_PARAMS = -11;
    public static final int ERR_SEND_FAILED = -12;

    /**
     * @param payJson WechatPayModel 的 JSON
     */
    public static void pay(Context context, String appId, String payJson, MessageCallback callback) {
        // The appId argument is used only to create the API object; the request itself carries the
        // appId taken from the JSON.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
        if (!api.isWXAppInstalled()) {
            callback.onMessageWithCode("未安装微信", ERR_NOT_INSTALLED);
            return;
        }
        WechatPayModel model;
        try {
            // fromJson returns null for null or empty input and throws on malformed JSON; both
            // cases reach ERR_BAD_PARAMS.
            model = new Gson().fromJson(payJson, WechatPayModel.class);
        } catch (Exception e) {
            model = null;
        }
        if (model == null) {
            callback.onMessageWithCode("支付参数错误", ERR_BAD_PARAMS);
            return;
        }
        PayReq req = new PayReq();
        req.appId = model.getAppId();
        req.partnerId = model.getPartnerId();
        req.prepayId = model.getPrepayId();
        req.packageValue = model.getPackageValue();
        req.nonceStr = model.getNonceStr();
        req.timeStamp = model.getTimeStamp();
        req.sign = model.getSign();
        if (!api.sendReq(req)) {
            callback.onMessageWithCode("调起微信支付失败", ERR_SEND_FAILED);
        }
    }
}
