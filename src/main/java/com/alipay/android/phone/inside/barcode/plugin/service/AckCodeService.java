/*
 * Acknowledges a payment result for a dynamic ID by passing it to OtpManager, choosing the Alipay
 * or the Tao acknowledgement by the isForAlipay flag, and then returns an empty Bundle.
 */
package com.alipay.android.phone.inside.barcode.plugin.service;

import android.os.Bundle;

import com.alipay.android.phone.inside.barcode.OtpManager;
import com.alipay.android.phone.inside.framework.service.AbstractInsideService;
import com.alipay.android.phone.inside.log.api.LoggerFactory;

public class AckCodeService extends AbstractInsideService<Bundle,Bundle> {

    @Override
    public Bundle startForResult(Bundle params) throws Exception {
        LoggerFactory.getTraceLogger().info("inside", "AckCodeService start");
        String dynamicId = params.getString("dynamicId");
        // A missing flag defaults to false, so requests without it take the Tao acknowledgement.
        boolean isForAlipay = params.getBoolean("isForAlipay", false);
        if(isForAlipay){
            OtpManager.getInstance().payResultAck(dynamicId);
        }else{
            OtpManager.getInstance().taoPayResultAck(dynamicId);
        }
        return new Bundle();
    }

}
