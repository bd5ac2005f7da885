/*
 * Picks an image-quality query suffix for image URLs from the network type: quality 90 on 4G, 80
 * on 3G and none on other connections.
 */
package com.bravinex.cxrbusinessclient.utils;

import android.content.Context;

import com.bravinex.baselib.utils.NetworkUtils;

public class OssImageSuffixProvider {
    /**
     * When there is no connection, the last computed suffix is returned unchanged; it starts
     * empty.
     */
    private String suffix = "";
    private Context context;

    public OssImageSuffixProvider(Context context) {
        this.context = context;
    }

    public String getImageQuerySuffix() {
        if (NetworkUtils.isNetworkConnected(this.context)) {
            if (NetworkUtils.getNetworkType(this.context) == NetworkUtils.TYPE_4G) {
                this.suffix = "?x-oss-process=image/quality,q_90";
            } else if (NetworkUtils.getNetworkType(this.context) == NetworkUtils.TYPE_3G) {
                this.suffix = "?x-oss-process=image/quality,q_80";
            } else {
                this.suffix = "";
            }
        }
        return suffix;
    }
}
