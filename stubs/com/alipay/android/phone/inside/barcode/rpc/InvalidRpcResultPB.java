// Stands in for the host framework's RPC answer to a code invalidation.
package com.alipay.android.phone.inside.barcode.rpc;

public class InvalidRpcResultPB {
    public Boolean success;
    public String resultCode;
    public String resultMsg;
}
