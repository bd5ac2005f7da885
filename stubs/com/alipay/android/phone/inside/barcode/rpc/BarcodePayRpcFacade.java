// Stands in for the host framework's barcode-pay RPC facade (answered by commonservice.LocalRpcServer).
package com.alipay.android.phone.inside.barcode.rpc;

import com.alipay.android.phone.inside.barcode.rpc.unauth.InsideSdkCloseRequest;
import com.alipay.android.phone.inside.barcode.rpc.unauth.InsideSdkCloseResult;

public interface BarcodePayRpcFacade {
    GetServerTimeResPB getServerTime();

    QueryBuyerResWrapper queryPayResult(QueryBuyerReq req);

    void payResultAck(String dynamicId);

    QueryBuyerResWrapper queryTaoPayResult(TaoQueryBuyerReq req);

    void taoPayResultAck(TaoQueryBuyerReq req);

    InsideSdkCloseResult unauth(InsideSdkCloseRequest request);
}
