/*
 * Produces one-time payment barcodes from a security-guard safe-token seed, but only after
 * confirming that the device check parameters saved with the seed still match the current ones.
 * updateOtp stores those check parameters and the auth-code token. generateBarcodeByPolicy and
 * checkBarcode resolve a channel config and call generateBarcode, which runs checkBarcodeEnv,
 * builds server-adjusted seconds and asks SGSafeTokenUtils for the code. deleteSeed removes both
 * stored items, so later generation fails the precheck until updateOtp runs again. All work goes
 * through one eagerly created singleton bound to the launcher Application.
 */
package com.alipay.android.phone.inside.barcode;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alibaba.wireless.security.open.safetoken.ISafeTokenComponent;
import com.alipay.android.phone.inside.barcode.generate.CodeConfigManager;
import com.alipay.android.phone.inside.barcode.generate.model.ChannelPolicy;
import com.alipay.android.phone.inside.barcode.generate.model.CodeConfig;
import com.alipay.android.phone.inside.barcode.rpc.BarcodePayRequest;
import com.alipay.android.phone.inside.barcode.util.BarcodeChecker;
import com.alipay.android.phone.inside.commonbiz.ids.StaticConfig;
import com.alipay.android.phone.inside.framework.LauncherApplication;
import com.alipay.android.phone.inside.log.api.LoggerFactory;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;
import com.alipay.android.phone.inside.security.safetoken.SGSafeTokenUtils;
import com.alipay.android.phone.inside.storage.pref.EncryptPrefUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpManager {
  private static final String TAG = "inside";
  private static final OtpManager instance = new OtpManager();
  /**
   * Captured once when the singleton is built, so every security-guard and token call uses this
   * same context.
   */
  private final Application app = LauncherApplication.getInstance();

  private OtpManager() {}

  public static OtpManager getInstance() {
    return instance;
  }

  /**
   * 按需更新检查参数，并更新otp种子
   */
  public boolean updateOtp(boolean needUpdateCafInput, String authCode) {
    // Any Throwable becomes a logged false. With needUpdateCafInput false only the token is
    // rewritten, and the precheck keeps comparing against the earlier stored snapshot.
    try {
      IDynamicDataStoreComponent dynComp = SecurityGuardManager.getInstance(app)
          .getDynamicDataStoreComp();
      if (needUpdateCafInput) {
        // This is the value checkBarcodeEnv later reads under the same key; if it is absent,
        // generation throws PrecheckParamsException.
        dynComp.putString(BarcodeChecker.getCheckKey(), BarcodeChecker.getCheckParams());
      }

      /* 更新SGSafeToken */
      String tokenKey = BarcodeChecker.getStoreKey();
      // The same store key is read by generateBarcode and deleteSeed, so all three must agree on
      // BarcodeChecker.getStoreKey().
      SGSafeTokenUtils.saveTokenWithAuthCode(this.app, tokenKey, authCode);

      LoggerFactory.getTraceLogger().info(TAG, "OtpManager::updateOtp > success");
      return true;
    } catch (Throwable t) {
      LoggerFactory.getExceptionLogger().addException("otp", "UpdateOtpEx", t);
    }
    return false;
  }

  /**
   * 通过按默认渠道生成一次码来检查Barcode状态
   */
  public boolean checkBarcode() {
    // Stays empty when config lookup or generation throws, so callers get false instead of an
    // exception. A null config gives an empty channel, which generateBarcode treats as no channel.
    String barcode = "";
    try {
      CodeConfig codeConfig = CodeConfigManager.getInstance().getCodeConfig(this.app,
          ChannelPolicy.DEFAULT);
      String defaultChannel = codeConfig == null ? "" : codeConfig.getChannelIndex();
      barcode = generateBarcode(defaultChannel);
    } catch (Exception e) {
      LoggerFactory.getTraceLogger().print(TAG, e);
    }
    return !TextUtils.isEmpty(barcode);
  }

  /**
   * Synchronized so generation, setLastCodeInfo and the default-config refresh of one call are not
   * interleaved with another. Precheck or generation exceptions propagate before the bundle is
   * built or last code info is saved. A null config yields empty strings for all four channel
   * fields.
   */
  public synchronized Bundle generateBarcodeByPolicy(String policy)
      throws PrecheckUniformityException, PrecheckParamsException, SGGenerateException {
    CodeConfig codeConfig = CodeConfigManager.getInstance().getCodeConfig(this.app, policy);
    String channelIndex = codeConfig == null ? "" : codeConfig.getChannelIndex();
    String channelFullName = codeConfig == null ? "" : codeConfig.getChannelFullName();
    String channelTip = codeConfig == null ? "" : codeConfig.getChannelTips();
    String channelLogo = codeConfig == null ? "" : codeConfig.getLogoUrl();
    String otpString = generateBarcode(channelIndex);
    Bundle barcodeResultBundle = new Bundle();
    barcodeResultBundle.putString("payCode", otpString);
    barcodeResultBundle.putString("channelFullName", channelFullName);
    barcodeResultBundle.putString("channelTips", channelTip);
    barcodeResultBundle.putString("logoUrl", channelLogo);
    // Reached only after generation returned without throwing, even if the code is empty.
    CodeConfigManager.getInstance().setLastCodeInfo(otpString, codeConfig);
    if (TextUtils.equals(policy, ChannelPolicy.DEFAULT.getValue())) {
      LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, "ChannelPolicyDefault");
      // Same switch that makes generateBarcode omit the channel index; when it is "true" the
      // default config is left untouched.
      if (!TextUtils.equals(StaticConfig.getConfig("barcodeChannelDegrade"), "true")) {
        CodeConfigManager.getInstance().updateDefaultCodeConfig(this.app);
      }
    }
    return barcodeResultBundle;
  }

  public Bundle getLastCodeConfig() {
    // Empty Bundle, not null, when no last-selected config exists.
    Bundle bundle = new Bundle();
    CodeConfig codeConfig = CodeConfigManager.getInstance().getCodeConfig(this.app, ChannelPolicy.LAST_SELECT);
    if (codeConfig != null) {
      bundle = codeConfig.serializeBundle();
    }
    return bundle;
  }

  public void updateDefaultCodeConfig(String channelIndex) {
    CodeConfigManager.getInstance().updateDefaultCodeConfig(this.app, channelIndex);
  }

  /**
   * Only tests that some check value is stored, not that it matches; any exception counts as
   * false.
   */
  public boolean checkStatus() {
    String checkValue = null;
    try {
      IDynamicDataStoreComponent dynComp = SecurityGuardManager.getInstance(app)
          .getDynamicDataStoreComp();
      checkValue = dynComp.getString(BarcodeChecker.getCheckKey());
    } catch (Throwable t) {
      LoggerFactory.getTraceLogger().print(TAG, t);
    }
    return !TextUtils.isEmpty(checkValue);
  }

  private String generateBarcode(String channelIndex)
      throws PrecheckParamsException, PrecheckUniformityException, SGGenerateException {

    LoggerFactory.getTraceLogger().print(TAG, "OtpManager::generateBarcode > start precheckEnv");
    // Runs before time or token are touched; its two exception types pass through unchanged to the
    // caller.
    checkBarcodeEnv();

    String otpString = "";
    LoggerFactory.getTraceLogger().print(TAG, "OtpManager::generateBarcode > start genetate code");
    boolean channelDegrade = TextUtils.equals(StaticConfig.getConfig("barcodeChannelDegrade"), "true");
    LoggerFactory.getTraceLogger().print(TAG, "OtpManager::generateBarcode > channelDegrade: " + channelDegrade);
    String expSec;
    try {
      String[] extData;
      expSec = getServerTimeSec();/* 校准时间 */
      // Channel is dropped under degrade or empty index, e.g. {"1699999995","0"} instead of
      // {"1699999995","0","3"}.
      if (channelDegrade || TextUtils.isEmpty(channelIndex)) {
        extData = new String[]{expSec, "0"};
      } else {
        extData = new String[]{expSec, "0", channelIndex};
      }

      String tokenKey = BarcodeChecker.getStoreKey();
      byte[] otpBytes = SGSafeTokenUtils.getOtpWithAuthCode(this.app, tokenKey, 0, extData, null);
      // Decodes with the platform default charset.
      otpString = new String(otpBytes);
    } catch (SecException e) {
      LoggerFactory.getExceptionLogger().addException("otp", "GenerateBarcodeSecEx", e, "ErrorCode:" + e.getErrorCode());
      throw new SGGenerateException();
    } catch (Exception e) {
      LoggerFactory.getExceptionLogger().addException("otp", "GenerateBarcodeEx", e);
      throw new SGGenerateException();
    }
    // An empty code is logged but returned rather than thrown; checkBarcode turns it into false.
    // Only the first half of a non-empty code is logged.
    if (!TextUtils.isEmpty(otpString)) {
      LoggerFactory.getBehaviorLogger().addBehavior("otp", BehaviorType.EVENT, "GenerateBarcode|" + otpString.length(),
          "client time:" + System.currentTimeMillis()
              + ", svrTimeSec:" + expSec
              + ", barcode(1/2):" + otpString.substring(0, otpString.length() / 2)
              + ", channelIndex:" + channelIndex);
    } else {
      LoggerFactory.getExceptionLogger().addException("barcode", "GenerateBarcodeEmpty", "barcode:" + otpString);
    }
    LoggerFactory.getTraceLogger().info(TAG, "OtpManager::generateBarcode > barcode length:" + otpString.length());
    return otpString;
  }

  /**
   * 生成otp包含时间前需要将配置时间加到输入
   */
  private String getServerTimeSec() {
    // Offset is in seconds, since it is added to local seconds; defaults to "0". A non-numeric
    // value makes Long.valueOf throw, which generateBarcode converts into SGGenerateException.
    String svrOtpTimespan = EncryptPrefUtil.getString("alipay_inside_keys", "server_timespan", "0"); // 服务器-本地时间差
    long localTimestamp = System.currentTimeMillis(); // 本地时间戳
    // Example: local 1699999999123 ms gives 1699999999 s; offset "-4" yields "1699999995".
    String timeAddServer = String.valueOf(localTimestamp / 1000 + Long.valueOf(svrOtpTimespan)); // 校准服务器后的时间
    LoggerFactory.getBehaviorLogger().addBehavior("otp", BehaviorType.EVENT,
        "OtpGetServerTime",
        "svrTimespan:" + svrOtpTimespan + ", clientTime:" + localTimestamp + ", svrTimeSec:" + timeAddServer);
    return timeAddServer;
  }

  /**
   * Outcomes: store unreadable or empty gives PrecheckParamsException, mismatch gives
   * PrecheckUniformityException, otherwise returns normally.
   */
  private void checkBarcodeEnv() throws PrecheckParamsException, PrecheckUniformityException {
    boolean preCheckSuc;
    String storeCheckParams;
    try {
      LoggerFactory.getTraceLogger().print(TAG, "OtpManager::precheckEnv > 1");
      IDynamicDataStoreComponent dynComp = SecurityGuardManager.getInstance(app).getDynamicDataStoreComp();
      LoggerFactory.getTraceLogger().print(TAG, "OtpManager::precheckEnv > 2");
      storeCheckParams = dynComp.getString(BarcodeChecker.getCheckKey());
    } catch (SecException e) {
      LoggerFactory.getExceptionLogger().addException("otp", "PrecheckEnvSecEx", e, "SecException:" + e.getErrorCode());
      throw new PrecheckParamsException();
    } catch (Exception e) {
      LoggerFactory.getExceptionLogger().addException("otp", "PrecheckEnvEx", e);
      throw new PrecheckParamsException();
    }

    // Empty means no seed was saved, or deleteSeed already removed it.
    if (TextUtils.isEmpty(storeCheckParams)) {
      LoggerFactory.getExceptionLogger().addException("otp", "PrecheckParamsEmptyEx");
      throw new PrecheckParamsException();
    }
    String checkParams = BarcodeChecker.getCheckParams();
    LoggerFactory.getTraceLogger().print(TAG, "OtpManager::precheckEnv > 3");
    preCheckSuc = checkBarcodeParams(storeCheckParams, checkParams);

    LoggerFactory.getTraceLogger().print(TAG, "OtpManager::precheckEnv > success:" + preCheckSuc);
    if (!preCheckSuc) { //存储的检查参数与当前检查参数不一致
      throw new PrecheckUniformityException();
    }
  }

  private boolean checkBarcodeParams(String storeCheckParamsStr, String checkParamsStr) {
    // Degrade switch makes every comparison pass, even with empty stored params.
    if (StaticConfig.isBarcodeDegrade()) {
      LoggerFactory.getTraceLogger().info(TAG, "isBarcodeDegrade is true");
      return true;
    }
    if (TextUtils.isEmpty(storeCheckParamsStr)) {
      LoggerFactory.getExceptionLogger().addException("otp", "StoreCheckParamsEmpty");
      return false;
    }
    // If current params fail to parse the object stays empty, the loop runs zero times and the
    // check passes.
    JSONObject checkParamsMap = new JSONObject();
    try {
      checkParamsMap = new JSONObject(checkParamsStr);
    } catch (Throwable t) {
      LoggerFactory.getExceptionLogger().addException("otp", "ParseCurrentCheckParamsEx", t);
    }
    try {
      JSONObject storeParamMap = new JSONObject(storeCheckParamsStr);
      boolean allSuc = true;
      // Only keys in the current params are compared; keys found only in the stored copy are
      // ignored.
      Iterator it = checkParamsMap.keys();
      while (it.hasNext()) {
        String key = (String) it.next();
        String checkValue = checkParamsMap.optString(key, null);
        String storeCheckValue = storeParamMap.optString(key, null);
        if (!TextUtils.equals(checkValue, storeCheckValue)) {
          LoggerFactory.getExceptionLogger().addException("otp", "CheckParamsUnMatch",
              "key:" + key
                  + ", storeCheckValue:" + storeCheckValue
                  + ", currentCheckValue:" + checkValue);
          // A mismatch is tolerated only for a non-"tid" key whose current value is empty.
          // Example: current imei "" vs stored "x" passes; current tid "" vs stored "a" fails and
          // stops the loop.
          allSuc = !TextUtils.equals(key, "tid")
              && TextUtils.isEmpty(checkValue); //非tid且当前值为空时默认匹配
          LoggerFactory.getExceptionLogger().addException("otp", "CheckParams|" + allSuc, "");
          if (!allSuc) {
            break;
          }
        }
      }
      return allSuc;
    } catch (JSONException e) {
      LoggerFactory.getExceptionLogger().addException("otp", "CheckParamsEx", e);
      return false;
    }
  }

  /**
   * Removes check params first, then the token; a failure in the first step rethrows and skips
   * token removal. Each item is removed only if present, so repeated calls do not fail on missing
   * data.
   */
  public void deleteSeed() throws Exception {
    String checkKey = BarcodeChecker.getCheckKey();
    String tokenKey = BarcodeChecker.getStoreKey();
    LoggerFactory.getBehaviorLogger().addBehavior("otp", BehaviorType.EVENT, "DeleteSeed",
        "checkKey:" + checkKey + ", tokenKey:" + tokenKey);
    try {
      /* 删除checkParams */
      IDynamicDataStoreComponent dynComp = SecurityGuardManager.getInstance(app).getDynamicDataStoreComp();
      if (!TextUtils.isEmpty(dynComp.getString(checkKey))) {
        dynComp.removeString(checkKey);
      }
    } catch (Exception e) {
      LoggerFactory.getExceptionLogger().addException("otp", "DeleteCheckParamsEx", e);
      throw e;
    }

    try {
      /* 删除SafeToken */
      ISafeTokenComponent safeTokenComp = SecurityGuardManager.getInstance(app).getSafeTokenComp();
      boolean isExist = safeTokenComp.isTokenExisted(tokenKey);
      if (isExist) {
        safeTokenComp.removeToken(tokenKey);
      }
    } catch (Exception e) {
      LoggerFactory.getExceptionLogger().addException("otp", "DeleteSeedEx", e);
      throw e;
    }
  }

  public JSONObject queryPayResult(String mPayId) throws Throwable {
    // Pure pass-through; any Throwable from the request reaches the caller.
    return BarcodePayRequest.queryPayResult(mPayId);
  }

  public void payResultAck(String mPayId) {
    BarcodePayRequest.sendResultAck(mPayId);
  }

  public JSONObject queryTaoPayResult(final String extInfo) throws Throwable {
    return BarcodePayRequest.queryTaoPayResult(extInfo);
  }

  public void taoPayResultAck(String extInfo) {
    BarcodePayRequest.taoPayResultAck(extInfo);
  }

  /**
   * Thrown when stored check params cannot be read or are empty. Inner non-static class, so
   * instances need an enclosing OtpManager.
   */
  public class PrecheckParamsException extends Exception {
  }

  /**
   * Thrown when stored and current check params disagree on a key the comparison does not
   * tolerate.
   */
  public class PrecheckUniformityException extends Exception {
  }

  /**
   * Thrown for any failure while reading server time or fetching the token code.
   */
  public class SGGenerateException extends Exception {
  }

}
