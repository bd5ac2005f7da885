// Stands in for the security guard (a device-side secure store): keeps its data and OTP seeds in process memory.
package com.alibaba.wireless.security.open;

import android.content.Context;

import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alibaba.wireless.security.open.safetoken.ISafeTokenComponent;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SecurityGuardManager {
    /** A code lives for one step of this many seconds. */
    public static final long OTP_STEP_SECONDS = 60L;
    private static final BigInteger CODE_MOD = BigInteger.TEN.pow(18);

    private static SecurityGuardManager sInstance;

    private final Map<String, String> data = new ConcurrentHashMap<String, String>();
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();

    public static synchronized SecurityGuardManager getInstance(Context context) throws SecException {
        if (context == null) {
            throw new SecException("no context", 1);
        }
        if (sInstance == null) {
            sInstance = new SecurityGuardManager();
        }
        return sInstance;
    }

    public IDynamicDataStoreComponent getDynamicDataStoreComp() {
        return new IDynamicDataStoreComponent() {
            @Override
            public String getString(String key) {
                return data.get(key);
            }

            @Override
            public void putString(String key, String value) {
                if (value == null) {
                    data.remove(key);
                } else {
                    data.put(key, value);
                }
            }

            @Override
            public void removeString(String key) {
                data.remove(key);
            }
        };
    }

    public ISafeTokenComponent getSafeTokenComp() {
        return new ISafeTokenComponent() {
            @Override
            public boolean isTokenExisted(String key) {
                return tokens.containsKey(key);
            }

            @Override
            public void removeToken(String key) {
                tokens.remove(key);
            }

            @Override
            public void saveToken(String key, String token) throws SecException {
                if (key == null || token == null || token.isEmpty()) {
                    throw new SecException("empty token", 2);
                }
                tokens.put(key, token);
            }

            @Override
            public byte[] getOtp(String key, String[] extData) throws SecException {
                String seed = key == null ? null : tokens.get(key);
                if (seed == null) {
                    throw new SecException("no token " + key, 3);
                }
                long step = Long.parseLong(extData[0]) / OTP_STEP_SECONDS;
                String channel = extData.length > 2 ? extData[2] : "";
                return otp(seed, step, extData[1], channel).getBytes(StandardCharsets.UTF_8);
            }
        };
    }

    /**
     * The 18-digit code of a seed for one time step: HMAC-SHA256 over the step and the extra
     * inputs, its first 8 bytes taken modulo 10^18. The server side checks codes with it too.
     */
    public static String otp(String seed, long step, String codeType, String channelIndex) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(seed.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] h = mac.doFinal((step + ":" + codeType + ":" + channelIndex).getBytes(StandardCharsets.UTF_8));
            BigInteger value = new BigInteger(1, Arrays.copyOf(h, 8)).mod(CODE_MOD);
            return String.format("%018d", value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
