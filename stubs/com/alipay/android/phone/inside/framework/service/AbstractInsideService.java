// Stands in for the host framework's base class of plug-in services.
package com.alipay.android.phone.inside.framework.service;

import android.content.Context;

import com.alipay.android.phone.inside.framework.LauncherApplication;

public abstract class AbstractInsideService<P, R> implements IInsideService<P, R> {

    public Context getContext() {
        return LauncherApplication.getInstance();
    }
}
