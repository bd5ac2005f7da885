// Stands in for the host framework's device RPC facade: seeds and code invalidation (answered by commonservice.LocalRpcServer).
package com.alipay.android.phone.inside.barcode.rpc;

import com.alipay.android.phone.inside.barcode.rpc.otp.InitDeviceResultPB;
import com.alipay.android.phone.inside.barcode.rpc.otp.MobileTokenReq2PB;

public interface MobileDeviceFacade {
    InitDeviceResultPB initDeviceEncrypted2(MobileTokenReq2PB req);

    InvalidRpcResultPB codeInvalid(InvalidRpcRequestPB req);
}
