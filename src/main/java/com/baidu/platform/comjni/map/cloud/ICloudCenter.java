package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

/**
 * Cloud search requests: the listener of the results, then search (a), detail search (b) and
 * reverse geocoding (c) by request url; each returns whether the request went out.
 */
public interface ICloudCenter {
    void a(CloudListener listener);

    boolean a(String url);

    boolean b(String url);

    boolean c(String url);
}
