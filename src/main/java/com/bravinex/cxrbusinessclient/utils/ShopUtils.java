package com.bravinex.cxrbusinessclient.utils;

import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;

/**
 * The logged-in merchant's shop, as the requests carry it.
 */
public class ShopUtils {

    /** The shop id from the merchant info, or -1 while there is none (not logged in, no shop yet). */
    public static int getShopId() {
        HeaderInfo headerInfo = YCAppContext.getInstance2().getHeaderInfo();
        if (headerInfo == null || headerInfo.getShopId() == null) {
            return -1;
        }
        return headerInfo.getShopId();
    }
}
