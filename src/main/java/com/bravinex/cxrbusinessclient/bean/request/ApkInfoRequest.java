/*
 * A request body for an update check: a module number and the current version string.
 */
package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;

public class ApkInfoRequest implements Serializable {
    /**
     * A primitive int, so it is 0 when never set.
     */
    private int module;
    private String version;

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
