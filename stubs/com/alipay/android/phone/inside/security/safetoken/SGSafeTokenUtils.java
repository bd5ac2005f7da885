// Stands in for the host framework's safe-token helper over the security guard.
package com.alipay.android.phone.inside.security.safetoken;

import android.content.Context;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;

import java.util.Map;

public class SGSafeTokenUtils {
    public static void saveTokenWithAuthCode(Context context, String tokenKey, String authCode) throws SecException {
        SecurityGuardManager.getInstance(context).getSafeTokenComp().saveToken(tokenKey, authCode);
    }

    /** extData: server time in seconds, code type, then the channel index if any. */
    public static byte[] getOtpWithAuthCode(Context context, String tokenKey, int index, String[] extData,
                                            Map<String, String> extParams) throws SecException {
        return SecurityGuardManager.getInstance(context).getSafeTokenComp().getOtp(tokenKey, extData);
    }
}
