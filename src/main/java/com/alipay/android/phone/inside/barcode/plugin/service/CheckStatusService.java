package com.alipay.android.phone.inside.barcode.plugin.service;

import android.os.Bundle;

import com.alipay.android.phone.inside.barcode.OtpManager;
import com.alipay.android.phone.inside.framework.service.AbstractInsideService;

/**
 * True when check params are stored, that is, a seed was stored and not deleted since.
 */
public class CheckStatusService extends AbstractInsideService<Bundle, Boolean> {

    @Override
    public Boolean startForResult(Bundle params) throws Exception {
        return OtpManager.getInstance().checkStatus();
    }
}
