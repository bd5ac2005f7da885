/*
 * Checks whether a barcode is usable for the request's user. It first requires the request to
 * match the Alipay user ID, then asks OtpManager to check the barcode, and answers SUCCESS or
 * UNAUTH under resultCode.
 */
package com.alipay.android.phone.inside.barcode.plugin.service;

import android.os.Bundle;

import com.alipay.android.phone.inside.barcode.OtpManager;
import com.alipay.android.phone.inside.barcode.util.UserIdUtil;
import com.alipay.android.phone.inside.framework.service.AbstractInsideService;

import org.json.JSONObject;

public class CheckCodeService extends AbstractInsideService<JSONObject, Bundle>
{

    final static String KEY_RESULT_CODE = "resultCode";

    final static String CODE_SUCCESS    = "SUCCESS";
    final static String CODE_FAILED     = "FAILED";
    final static String CODE_UNAUTH     = "UNAUTH";


    @Override
    public Bundle startForResult(final JSONObject params) throws Exception
    {
        final JSONObject json = params;
        
        // A user mismatch returns UNAUTH without calling OtpManager.
        if (!UserIdUtil.matchAlipayUserId(json))
        {
            return buildResult(CODE_UNAUTH);
        }

        boolean result = OtpManager.getInstance().checkBarcode();
        if (result)
        {
            return buildResult(CODE_SUCCESS);
        }
        else
        {
            // A failed barcode check also answers UNAUTH, the same code a user mismatch gets.
            return buildResult(CODE_UNAUTH);
        }
    }

    private Bundle buildResult(String code){
        Bundle result = new Bundle();
        result.putString(KEY_RESULT_CODE,code);
        return result;
    }
}
