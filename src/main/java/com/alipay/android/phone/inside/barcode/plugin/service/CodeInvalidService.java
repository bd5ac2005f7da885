/*
 * Reports a barcode as invalid to the server. It validates the alipayUserId, havanaId and
 * shakeCode fields of the request, fetches a tid, sends an InvalidRpcRequestPB through the mobile
 * device facade and maps the reply to a resultCode. startForResult wraps the work so that a thrown
 * error becomes INNER_ERROR instead of propagating. Every reply Bundle carries resultCode and
 * resultValue.
 */
package com.alipay.android.phone.inside.barcode.plugin.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.inside.barcode.rpc.BarcodeFacadeFactory;
import com.alipay.android.phone.inside.barcode.rpc.InvalidRpcRequestPB;
import com.alipay.android.phone.inside.barcode.rpc.InvalidRpcResultPB;
import com.alipay.android.phone.inside.commonbiz.ids.RunningConfig;
import com.alipay.android.phone.inside.commonbiz.ids.StaticConfig;
import com.alipay.android.phone.inside.framework.service.AbstractInsideService;
import com.alipay.android.phone.inside.log.api.LoggerFactory;

import org.json.JSONObject;

public class CodeInvalidService extends AbstractInsideService<JSONObject, Bundle>
{
    final static String             CODE_SUCCESS                = "SUCCESS";
    final static String             CODE_FAILED                 = "FAILED";
    final static String             CODE_PARAMS_ERROR           = "PARAMS_ERROR";
    final static String             CODE_INNER_ERROR            = "INNER_ERROR";


    @Override
    public Bundle startForResult(final JSONObject params) throws Exception
    {
        final JSONObject json = params;
        
        Bundle result = new Bundle();
        
        // Catches Throwable, so RPC failures, a null reply or runtime errors all end as
        // INNER_ERROR; the cause is kept only in the exception log.
        try {
        	result = codeInvalid(json);
        } catch (Throwable e) {
			LoggerFactory.getExceptionLogger().addException("barcode", "CodeInvalidEx", e);
			result = buildReuslt(CODE_INNER_ERROR, "");
		}
        
        return result;
    }

    
    private Bundle codeInvalid(final JSONObject params) throws Exception{
    	 String alipayUserId = params.optString("alipayUserId", "");
         String havanaId = params.optString("havanaId","");
         String shakeCode = params.optString("shakeCode", "");

         // All three fields are required. Because optString defaults to an empty string, a missing
         // key and an empty value both return PARAMS_ERROR here, before any RPC, and the three
         // values are logged.
         if(TextUtils.isEmpty(alipayUserId) || TextUtils.isEmpty(havanaId) || TextUtils.isEmpty(shakeCode)){
        	 LoggerFactory.getExceptionLogger().addException("barcode", "CodeInvalidParamsError", 
        			 alipayUserId + "," + havanaId + "," + shakeCode);
             return buildReuslt(CODE_PARAMS_ERROR, "");
         }

         // 通知服务端条码作废(tid, userId, havanaId, productId, productVersion, shakeCode, codeType)

         String tid = RunningConfig.getTid(true);
         // An empty tid ends the request with FAILED, and no RPC is sent.
         if (TextUtils.isEmpty(tid))
         {
        	 LoggerFactory.getExceptionLogger().addException("barcode", "CodeInvalidTidEmpty", "tid:" + tid);
             return buildReuslt(CODE_FAILED,"");
         }

         InvalidRpcRequestPB requestPB = new InvalidRpcRequestPB();
         requestPB.tid = tid;
         requestPB.userId = alipayUserId;
         requestPB.havanaId = havanaId;
         requestPB.productId = StaticConfig.getProductID();
         requestPB.productVersion = StaticConfig.getProductVersion();
         requestPB.shakeCode = shakeCode;
         // Product id and version come from static config rather than the request, and the code
         // type is fixed to bar_code.
         requestPB.codeType = "bar_code";

         InvalidRpcResultPB resultPB = BarcodeFacadeFactory.getMobileDeviceFacade().codeInvalid(requestPB);
         // Only success true gives SUCCESS; a rejection gives FAILED, with the server's resultCode
         // and resultMsg logged.
         if(resultPB.success){
             return buildReuslt(CODE_SUCCESS,"");
         }else{
        	 LoggerFactory.getExceptionLogger().addException("barcode", "CodeInvalidFailed", resultPB.resultCode + ", " + resultPB.resultMsg);
         	 return buildReuslt(CODE_FAILED,"");
         }
    }
    
    /**
     * Every call in this class passes an empty value, so resultValue is present but empty in each
     * reply.
     */
    private Bundle buildReuslt(String code,String value){
        Bundle result = new Bundle();
        result.putString("resultCode", code);
        result.putString("resultValue", value);
        return result;
    }
}
