package com.bravinex.cxrbusinessclient.utils;

import android.content.Context;

import com.bravinex.baselib.utils.ClientInfoUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.log.model.AliYunLogEntry;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the click/event records that the screens hand to LogManager.upload: the event under the
 * page's tag as topic, the screen's parameters, and who is logged in.
 */
public class AnalyticsUtils {

    public static AliYunLogEntry buildEvent(Context context, Map<String, ?> params, String event, String tag) {
        AliYunLogEntry entry = new AliYunLogEntry();
        entry.setTopic(tag);
        entry.setEvent(event);
        entry.setType(tag);
        entry.setInfo(ClientInfoUtils.getClientInfo(context));
        entry.setMapArgs(params == null ? null : new HashMap<String, Object>(params));
        YCAppContext app = YCAppContext.getInstance2();
        HeaderInfo headerInfo = app == null ? null : app.getHeaderInfo();
        if (headerInfo != null) {
            entry.setPhoneNum(headerInfo.getMobile());
            entry.setUserId(headerInfo.getMerchantId() == null ? null : String.valueOf(headerInfo.getMerchantId()));
        }
        return entry;
    }
}
