// Stands in for the host framework's RPC request for a device OTP seed.
package com.alipay.android.phone.inside.barcode.rpc.otp;

import java.util.List;

public class MobileTokenReq2PB {
    public String tid;
    public String osType;
    public String osVersion;
    public String imei;
    public String imsi;
    public String applicationName;
    public String scene;
    public Boolean authRequired;
    public List<String> supportedCodeTypes;
    public String requiredCodeType;
}
