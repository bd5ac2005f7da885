/*
 * A request body holding a mobile number and a module value.
 */
package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;

public class SendCodeRequest implements Serializable {
    private String mobile;
    /**
     * A String here, unlike the int module in ApkInfoRequest.
     */
    private String module;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

}
