/*
 * Deletes the OTP seed through OtpManager and reports the outcome in a boolean success field. Any
 * Throwable from the delete is printed to the trace log and reported as success false instead of
 * being thrown.
 */
package com.alipay.android.phone.inside.barcode.plugin.service;

import android.os.Bundle;

import com.alipay.android.phone.inside.barcode.OtpManager;
import com.alipay.android.phone.inside.framework.service.AbstractInsideService;
import com.alipay.android.phone.inside.log.api.LoggerFactory;

public class DeleteSeedService extends AbstractInsideService<Bundle, Bundle>
{
    @Override
    public Bundle startForResult(final Bundle params) throws Exception
    {
        boolean result = false;
        try
        {
            OtpManager.getInstance().deleteSeed();
            result = true;
        }
        catch (Throwable e)
        {
            LoggerFactory.getTraceLogger().print("inside", e);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", result);
        return bundle;
    }
}
