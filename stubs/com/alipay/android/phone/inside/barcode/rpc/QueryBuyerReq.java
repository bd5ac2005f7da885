// Stands in for the host framework's RPC request for the pay result of a code.
package com.alipay.android.phone.inside.barcode.rpc;

public class QueryBuyerReq {
    public String dynamicId;
    public String userId;
    /** JSON text, e.g. {"CHANNEL_INDEX":"1"}. */
    public String extInfos;
}
