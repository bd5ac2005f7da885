/*
 * Fetches the server time over RPC and, when the response reports success, saves it through an OTP
 * seed updater, returning a Bundle whose boolean "success" entry tells the caller the outcome.
 * startForResult wraps getServerTime so that any throwable is logged as an exception and turned
 * into a failure Bundle instead of propagating.
 */
package com.alipay.android.phone.inside.barcode.plugin.service;

import android.os.Bundle;

import com.alipay.android.phone.inside.barcode.rpc.BarcodeFacadeFactory;
import com.alipay.android.phone.inside.barcode.rpc.GetServerTimeResPB;
import com.alipay.android.phone.inside.barcode.util.OtpSeedUpdate;
import com.alipay.android.phone.inside.framework.service.AbstractInsideService;
import com.alipay.android.phone.inside.log.api.LoggerFactory;

public class ServerTimeAyncService extends AbstractInsideService<Bundle, Bundle> {

    final static String PARAMS_SUCCESS = "success";

    @Override
    public Bundle startForResult(Bundle params) throws Exception {
        Bundle bundle = new Bundle();
        try {
            bundle = getServerTime();
        } catch (Throwable t) {
            // Reached only when getServerTime threw, so bundle is still the fresh empty one
            // created above and gets just the failure flag.
            bundle.putBoolean(PARAMS_SUCCESS, false);
            LoggerFactory.getExceptionLogger().addException("otp", "SecurityUpdateServerTimeEx", t);
        }
        return bundle;
    }

    private Bundle getServerTime() throws Exception {
        Bundle bundle = new Bundle();
        GetServerTimeResPB serverTimeResPB = BarcodeFacadeFactory.getBarcodePayRpcFacade().getServerTime();
        // success is a Boolean, so a response without it unboxes to a NullPointerException, which
        // startForResult reports as failure.
        if (serverTimeResPB.success) {
            OtpSeedUpdate seedUpdate = new OtpSeedUpdate("Service");
            seedUpdate.saveServerTimespan(false, serverTimeResPB.serverTime);
            bundle.putBoolean(PARAMS_SUCCESS, true);
        } else {
            bundle.putBoolean(PARAMS_SUCCESS, false);
        }
        return bundle;
    }

}
