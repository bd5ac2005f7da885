/*
 * Static helpers that issue barcode-payment RPCs: result acknowledgments, pay-result queries for
 * the default and Tao flows, and unauthorization. Requests built around a dynamic code carry its
 * channel index from CodeConfigManager unless the barcodeChannelDegrade config is exactly "true".
 * The default query sends it inside a JSON string, and Tao requests send it as a map entry.
 * Acknowledgments and unAuth log and swallow failures, with unAuth then returning null, whereas
 * both query methods log the exception and rethrow it.
 */
package com.alipay.android.phone.inside.barcode.rpc;

import android.text.TextUtils;

import com.alipay.android.phone.inside.barcode.generate.CodeConfigManager;
import com.alipay.android.phone.inside.barcode.rpc.unauth.InsideSdkCloseRequest;
import com.alipay.android.phone.inside.barcode.rpc.unauth.InsideSdkCloseResult;
import com.alipay.android.phone.inside.commonbiz.ids.OutsideConfig;
import com.alipay.android.phone.inside.commonbiz.ids.RunningConfig;
import com.alipay.android.phone.inside.commonbiz.ids.StaticConfig;
import com.alipay.android.phone.inside.log.api.LoggerFactory;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;
import com.alipay.android.phone.inside.log.api.ex.ExceptionEnum;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BarcodePayRequest {

    /**
     * Key under which the channel index is sent, shared by the JSON extra info and the Tao map.
     */
    final static String KEY_CHANNEL_INDEX = "CHANNEL_INDEX";

    private BarcodePayRequest() {

    }

    public static void sendResultAck(String dynamicId) {
        try {
            BarcodeFacadeFactory.getBarcodePayRpcFacade().payResultAck(dynamicId);
            // The behavior event is logged only when payResultAck returned without throwing.
            LoggerFactory.getBehaviorLogger().addBehavior("BARCODE", BehaviorType.EVENT, "RESULT_ACK");
        } catch (Throwable t) {
            LoggerFactory.getExceptionLogger().addException(ExceptionEnum.EXCEPTION, "BARCODE", "RESULT_ACK", t);
            LoggerFactory.getTraceLogger().error("sendResultAck", t);
        }
    }

    public static JSONObject queryPayResult(String dynamicId) throws Throwable {
        try {
            QueryBuyerReq req = new QueryBuyerReq();
            req.dynamicId = dynamicId;
            // The user id is sent as RunningConfig gives it, even when null.
            req.userId = RunningConfig.getUserId();
            req.extInfos = getQueryBuyerReqExtInfo(dynamicId);
            QueryBuyerResWrapper wrapper = BarcodeFacadeFactory.getBarcodePayRpcFacade().queryPayResult(req);
            // A null wrapper gives a null result instead of an exception.
            return wrapper == null ? null : wrapper.analysisQueryResult();
        } catch (Throwable t) {
            LoggerFactory.getExceptionLogger().addException(ExceptionEnum.EXCEPTION, "BARCODE", "QUERY_PAY_RESULT", t);
            throw t;
        }
    }

    public static JSONObject queryTaoPayResult(String dynamicId) throws Throwable {
        LoggerFactory.getTraceLogger().info("inside", "BarcodePayRequest::queryTaoPayResult > dynamicId:" + dynamicId);
        try {
            TaoQueryBuyerReq req = buildTaoQueryReq(dynamicId);
            // The response is used without a null check, so a null reply throws
            // NullPointerException inside the try, which is logged and rethrown.
            return BarcodeFacadeFactory.getBarcodePayRpcFacade().queryTaoPayResult(req).analysisQueryResult();
        } catch (Throwable throwable) {
            LoggerFactory.getExceptionLogger().addException(ExceptionEnum.EXCEPTION, "barcode", "QueryTaoPayResultEx", throwable);
            throw throwable;
        }
    }

    public static void taoPayResultAck(String dynamicId) {
        LoggerFactory.getTraceLogger().info("inside", "BarcodePayRequest::taoPayResultAck > dynamicId:" + dynamicId);
        // Logged before the RPC, so the event is recorded even when the acknowledgment fails.
        LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, "TaoPayResultAck");
        try {
            // Sends the same request shape that queryTaoPayResult builds for the same dynamic id.
            BarcodeFacadeFactory.getBarcodePayRpcFacade().taoPayResultAck(buildTaoQueryReq(dynamicId));
        } catch (Throwable t) {
            LoggerFactory.getExceptionLogger().addException(ExceptionEnum.EXCEPTION, "barcode", "TaoPayResultAckEx", t);
            LoggerFactory.getTraceLogger().error("sendResultAck", t);
        }
    }

    private static TaoQueryBuyerReq buildTaoQueryReq(String dynamicId) {
        TaoQueryBuyerReq req = new TaoQueryBuyerReq();
        req.setHavanaId(OutsideConfig.getHavanaId());
        req.setDynamicId(dynamicId);
        Map<String, String> map = new HashMap<String, String>();
        map.put("sdkType", "ALIPAY_INSIDE");
        map.put("sdkHost", StaticConfig.getInsideModel());

        // Any config value other than exactly "true", including null, keeps the channel index in
        // the request.
        boolean degrade = TextUtils.equals(StaticConfig.getConfig("barcodeChannelDegrade"), "true");
        LoggerFactory.getTraceLogger().print("inside", "BarcodePayRequest::buildTaoQueryReq > channelDegrade: " + degrade);
        if (!degrade) {
            String channelIndex = CodeConfigManager.getInstance().getChannelIndex(dynamicId);
            // A null or empty index is left out, and the map then holds only sdkType and sdkHost.
            if (!TextUtils.isEmpty(channelIndex)) {
                map.put(KEY_CHANNEL_INDEX, channelIndex);
            }
        }
        req.setExtInfo(map);
        return req;
    }

    private static String getQueryBuyerReqExtInfo(String dynamicId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Gives "{}" when degraded, when no index exists or when anything throws; an index "2"
            // gives {"CHANNEL_INDEX":"2"}.
            boolean degrade = TextUtils.equals(StaticConfig.getConfig("barcodeChannelDegrade"), "true");
            LoggerFactory.getTraceLogger().print("inside", "BarcodePayRequest::getQueryBuyerReqExtInfo > degrade: " + degrade);
            if (!degrade) {
                String channelIndex = CodeConfigManager.getInstance().getChannelIndex(dynamicId);
                if (!TextUtils.isEmpty(channelIndex)) {
                    jsonObject.put(KEY_CHANNEL_INDEX, channelIndex);
                }
            }
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().print("inside", throwable);
        }
        return jsonObject.toString();
    }


    public static InsideSdkCloseResult unAuth() {
        try {
            InsideSdkCloseRequest request = new InsideSdkCloseRequest();
            // Fixed scope "auth_inside", with the tid from RunningConfig.getTid(true).
            request.scope = "auth_inside";
            request.tid = RunningConfig.getTid(true);
            return BarcodeFacadeFactory.getBarcodePayRpcFacade().unauth(request);
        } catch (Throwable t) {
            LoggerFactory.getExceptionLogger().addException(ExceptionEnum.EXCEPTION, "barcode", "UnAuthRpcEx", t);
        }
        return null;
    }

}
