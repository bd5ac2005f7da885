/*
 * Reads two optional entries from the Bundle and passes them to OtpManager.updateOtp, returning
 * its boolean result unchanged.
 */
package com.alipay.android.phone.inside.barcode.plugin.service;

import android.os.Bundle;

import com.alipay.android.phone.inside.barcode.OtpManager;
import com.alipay.android.phone.inside.framework.service.AbstractInsideService;

public class UpdateSeedService extends AbstractInsideService<Bundle, Boolean> {

    final static String PARAMS_UPDATE_CHECK_PARAMS = "update_check_params";
    final static  String PARAMS_OPT_SEED = "otp_seed";

    /**
     * 更新otp种子
     */
    @Override
    public Boolean startForResult(Bundle params) throws Exception {
        // When the entries are absent, the check flag defaults to true and the seed to null.
        boolean update_check_params = params.getBoolean(PARAMS_UPDATE_CHECK_PARAMS, true);
        String otp_seed = params.getString(PARAMS_OPT_SEED, null);
        return OtpManager.getInstance().updateOtp(update_check_params, otp_seed);
    }
}
