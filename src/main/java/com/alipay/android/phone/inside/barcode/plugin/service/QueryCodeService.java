/*
 * Queries the payment result for a dynamic ID through OtpManager. It uses the Alipay query when
 * isForAlipay is true and the Tao query otherwise, a missing flag counting as false, and returns
 * that JSON result directly.
 */
package com.alipay.android.phone.inside.barcode.plugin.service;

import android.os.Bundle;

import com.alipay.android.phone.inside.barcode.OtpManager;
import com.alipay.android.phone.inside.framework.service.AbstractInsideService;
import com.alipay.android.phone.inside.log.api.LoggerFactory;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;

import org.json.JSONObject;

public class QueryCodeService extends AbstractInsideService<Bundle, JSONObject> {
	@Override
	public JSONObject startForResult(Bundle params) throws Exception {
		LoggerFactory.getTraceLogger().info("inside", "QueryCodeService start");
		String dynamicId = params.getString("dynamicId");
		boolean isForAlipay = params.getBoolean("isForAlipay", false);
		LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, "BarcodeQueryReq");
		try{
			if (isForAlipay) {
				return OtpManager.getInstance().queryPayResult(dynamicId);
			} else {
				return OtpManager.getInstance().queryTaoPayResult(dynamicId);
			}
		}catch (Throwable e){
			// Wraps any Throwable, Errors included, in a checked Exception, so callers see one
			// exception type with the original as its cause.
			throw new Exception(e);
		}
	}
}
