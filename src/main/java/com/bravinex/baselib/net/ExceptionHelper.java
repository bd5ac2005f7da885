/*
 * Maps any Throwable to a YCException with a numeric code and a localized message, and logs that
 * message together with the throwable's own message.
 */
package com.bravinex.baselib.net;

import android.net.ParseException;

import com.alibaba.fastjson.JSONException;
import com.bravinex.baselib.R;
import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.baselib.utils.LogUtil2;

/**
 * 核心接口异常转换帮助类
 */

public class ExceptionHelper {
    private static String TAG = "TAG-ExceptionHelper";
    //转换异常
    public static YCException toYCException(Throwable e) {
        YCException workOrderException;
        // Fastjson's JSONException and android.net.ParseException both give code 11101 with
        // net_dataerror.
        if (e instanceof JSONException || e instanceof ParseException) {
            LogUtil2.logError(TAG,DisplayUtils.getAppResources().getString(R.string.net_dataerror)+ e.getMessage());
            workOrderException = new YCException(11101, DisplayUtils
                    .getAppResources().getString(R.string.net_dataerror));
        } else if (e instanceof IllegalArgumentException) {
            LogUtil2.logError(TAG,DisplayUtils.getAppResources().getString(R.string.net_parmtypeerror)+ e.getMessage());
            workOrderException = new YCException(11102, DisplayUtils
                    .getAppResources().getString(R.string.net_parmtypeerror));
        } else {
            // Everything else gives code 11103. A null e fails at e.getMessage() here and ends in
            // the catch with code 11104 and net_debugerror.
            try {
                LogUtil2.logError(TAG,DisplayUtils.getAppResources().getString(R.string.net_error)+ e.getMessage());
                workOrderException = new YCException(11103, DisplayUtils
                        .getAppResources().getString(R.string.net_error));
            } catch (Exception exception) {
                LogUtil2.logError(TAG,DisplayUtils.getAppResources().getString(R.string.net_debugerror));
                workOrderException = new YCException(11104, DisplayUtils
                        .getAppResources().getString(R.string.net_debugerror));
            }
        }
        return workOrderException;
    }
}
