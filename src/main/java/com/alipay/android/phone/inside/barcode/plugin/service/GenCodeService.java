/*
 * Generates a payment barcode for the request. It reports cashier info, starts a server time sync,
 * checks account uniformity and the Alipay user ID, then asks OtpManager for a barcode under the
 * request's channel policy. Generation exceptions are caught and turned into flags, which pick the
 * behavior event and the fallback path. When no payCode comes back, a third-party app gets one
 * seed init followed by one retry, and any other app gets UNAUTH. Each reply holds a resultCode
 * plus a barcode Bundle, which may be empty.
 */
package com.alipay.android.phone.inside.barcode.plugin.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.inside.barcode.OtpManager;
import com.alipay.android.phone.inside.barcode.generate.model.ChannelPolicy;
import com.alipay.android.phone.inside.barcode.util.OtpSeedUpdate;
import com.alipay.android.phone.inside.barcode.util.ServerTimeSyncUtil;
import com.alipay.android.phone.inside.barcode.util.UserIdUtil;
import com.alipay.android.phone.inside.commonbiz.ids.OutsideConfig;
import com.alipay.android.phone.inside.framework.service.AbstractInsideService;
import com.alipay.android.phone.inside.framework.service.ServiceExecutor;
import com.alipay.android.phone.inside.log.api.LoggerFactory;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;

import org.json.JSONObject;

public class GenCodeService extends AbstractInsideService<JSONObject, Bundle> {

	final static String TAG = "inside";

	final static String CODE_SUCCESS = "SUCCESS";
	final static String CODE_FAILED = "FAILED";
	final static String CODE_UNAUTH = "UNAUTH";

	@Override
	public Bundle startForResult(final JSONObject params) throws Exception {
		final JSONObject json = params;

		reportCasheirInfo();

		// 生成支付码之前检测时间同步
		ServerTimeSyncUtil.startSyncServerTime("Gencode");

		// 增加支付码登录态校验
		if (!dealUniformity(json)) {
			// A uniformity failure returns FAILED with an empty barcode before the user ID is
			// checked.
			return buildResult(CODE_FAILED, new Bundle());
		}

		if (!UserIdUtil.matchAlipayUserId(json)) {
			return buildResult(CODE_UNAUTH, new Bundle());
		}

		// An empty policy is logged as the NO_CHANNEL value but is passed to OtpManager unchanged
		// as an empty string.
		String policy = json.optString("policy", "");
		LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, "ChannelPolicy" + "|" + (TextUtils.isEmpty(policy) ? ChannelPolicy.NO_CHANNEL.getValue() : policy));

		Bundle barcodeData = new Bundle();
		// At most one flag is set, since each catch handles one exception type. On any exception
		// barcodeData stays the empty Bundle created above.
		boolean precheckParamsException = false;
		boolean precheckUniformityException = false;
		boolean isRespLogFail = false;
		boolean generateCommonEx = false;
		try {
			barcodeData = OtpManager.getInstance().generateBarcodeByPolicy(policy);
		} catch (OtpManager.PrecheckParamsException e) {
			precheckParamsException = true;
		} catch (OtpManager.PrecheckUniformityException e) {
			precheckUniformityException = true;
		} catch (OtpManager.SGGenerateException e) {
			isRespLogFail = true;
		} catch (Exception e) {
			LoggerFactory.getExceptionLogger().addException("gencode", "GenerateBarcodeCommonEx", e);
			generateCommonEx = true;
		}

		// Params and SG generation failures are logged as an unauth event and a uniformity failure
		// as a device-info mismatch; a generic error gets no event here.
		if (precheckParamsException || isRespLogFail) {
			LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, "GencodeUnAuth");
		} else if (precheckUniformityException) {
			LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, "MatchDeviceInfoFailed");
		}

		Bundle result = new Bundle();
		// Success is judged only by a non-empty payCode, not by whether an exception occurred.
		if (!isGenerateSuccess(barcodeData)) {
			// 第一次生码失败，初始化成功后重试一次
			LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, 
					"GenerateCodeFailed", precheckParamsException + "," + precheckUniformityException + "," + isRespLogFail + "," + generateCommonEx);

			// On failure, a non-third-party app gets UNAUTH. A third-party app with a uniformity
			// exception also gets UNAUTH, with no retry. Any other third-party failure inits the
			// seed: SUCCESS leads to one retry, UNAUTH gives UNAUTH, and any other init result
			// gives FAILED.
			if (OutsideConfig.isThirdPartyApp()) {
				if (precheckUniformityException) {
					result = buildResult(CODE_UNAUTH, barcodeData);
				} else {
					// 初始化
					String initResult = new OtpSeedUpdate("Gencode").initOtpSeed();
					if (TextUtils.equals(initResult, "SUCCESS")) {
						try {
							// The retry result counts as SUCCESS only when it carries a payCode.
							barcodeData = OtpManager.getInstance().generateBarcodeByPolicy(policy);
							result = buildResult(isGenerateSuccess(barcodeData) ? CODE_SUCCESS : CODE_FAILED, barcodeData);
						} catch (Throwable e) {
							// A throwing retry answers FAILED with the barcode data left from the
							// first attempt.
							LoggerFactory.getExceptionLogger().addException("opt", "GenerateCodeRepeatedEx", e);
							result = buildResult(CODE_FAILED, barcodeData);
						}
					} else if (TextUtils.equals(initResult, "UNAUTH")) {
						result = buildResult(CODE_UNAUTH, barcodeData);
					} else {
						result = buildResult(CODE_FAILED, barcodeData);
					}
				}
			} else {
				result = buildResult(CODE_UNAUTH, barcodeData);
			}
		} else {
			result = buildResult(CODE_SUCCESS, barcodeData);
		}

		return result;
	}

	private boolean isGenerateSuccess(Bundle barcodeData) {
		// A Bundle without payCode returns null here, and TextUtils.isEmpty treats null as empty.
		if (!TextUtils.isEmpty(barcodeData.getString("payCode"))) {
			return true;
		}
		return false;
	}

	/**
	 * Setting reLogin changes the caller's params object itself, and the later user ID match and
	 * policy read use that same object.
	 */
	private boolean dealUniformity(final JSONObject params) {
		boolean result = true;
		boolean uniformity = false;
		boolean reLoginResult = false;

		try {
			params.put("reLogin", true);
			Bundle resultBundle = (Bundle) ServiceExecutor.startServiceForResult("COMMONBIZ_SERVICE_ACCOUNTUNIFORMITY", params);
			uniformity = resultBundle.getBoolean("uniformity", false);
			reLoginResult = resultBundle.getBoolean("reLoginResult", false);
			LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, "BarcodeAccountUniformity" + "|" + uniformity);
			// Fails only when the accounts are not uniform and re-login also failed; for example,
			// uniformity false with reLoginResult true passes.
			if (!uniformity && !reLoginResult) {
				return false;
			}
		} catch (Throwable e) {
			// Any error here, including a null reply Bundle, is only printed, and the method then
			// returns true.
			LoggerFactory.getTraceLogger().print("inside", e);
		}

		return result;

	}


	private void reportCasheirInfo() {
		// 统计收银台SDK接入点 并上报
		LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, "BarcodeReportSDKInfo");
		// Started with a null parameter, and no result is read back.
		ServiceExecutor.startService("com.alipay.android.phone.inside.PHONE_CASHIER_REPORT", null);
	}

	/**
	 * The barcode Bundle is stored under the key barcode as given, so failed replies still carry
	 * whatever generation returned.
	 */
	private Bundle buildResult(String resultCode, Bundle barcodeData){
		Bundle result = new Bundle();
		result.putString("resultCode", resultCode);
		result.putBundle("barcode", barcodeData);
		return result;
	}

}
