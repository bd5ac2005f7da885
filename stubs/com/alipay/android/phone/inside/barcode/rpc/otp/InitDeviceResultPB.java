// Stands in for the host framework's RPC answer with a device OTP seed.
package com.alipay.android.phone.inside.barcode.rpc.otp;

public class InitDeviceResultPB {
    public boolean success;
    public String resultCode;
    public String userId;
    public String enctryptedFactors;
    /** Server time in seconds. */
    public String serverTime;

    @Override
    public String toString() {
        return "InitDeviceResultPB{success=" + success + ", resultCode=" + resultCode + ", userId=" + userId
                + ", serverTime=" + serverTime + "}";
    }
}
