// Stands in for the security guard's token store, which keeps OTP seeds and makes codes from them.
package com.alibaba.wireless.security.open.safetoken;

import com.alibaba.wireless.security.open.SecException;

public interface ISafeTokenComponent {
    boolean isTokenExisted(String key);

    void removeToken(String key);

    void saveToken(String key, String token) throws SecException;

    /** The one-time code of the stored token for the given input (time in seconds first). */
    byte[] getOtp(String key, String[] extData) throws SecException;
}
