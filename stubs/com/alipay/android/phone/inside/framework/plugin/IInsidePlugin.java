// Stands in for the host framework's plug-in interface.
package com.alipay.android.phone.inside.framework.plugin;

import com.alipay.android.phone.inside.framework.service.IInsideService;

import java.util.Map;

public interface IInsidePlugin {
    void onRegisted(Object context);

    void onUnRegisted(Object context);

    Map<String, IInsideService> getServiceMap();

    IInsideService getService(String serviceName);
}
