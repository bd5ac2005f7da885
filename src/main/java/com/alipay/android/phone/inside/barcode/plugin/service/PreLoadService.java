/*
 * Answers every preload request with resultCode SUCCESS, without reading the parameters or doing
 * any loading work.
 */
package com.alipay.android.phone.inside.barcode.plugin.service;

import android.os.Bundle;

import com.alipay.android.phone.inside.framework.service.AbstractInsideService;

import org.json.JSONObject;

public class PreLoadService extends AbstractInsideService<JSONObject, Bundle>{
    final static String KEY_RESULT_CODE = "resultCode";
    final static String CODE_SUCCESS    = "SUCCESS";
    
    @Override
    public Bundle startForResult(final JSONObject params) throws Exception
    {
        // The params object is never read, so a null argument also gets SUCCESS.
        return buildResult(CODE_SUCCESS);
    }
    
    private Bundle buildResult(String code){
        Bundle result = new Bundle();
        result.putString(KEY_RESULT_CODE,code);
        return result;
    }

}
