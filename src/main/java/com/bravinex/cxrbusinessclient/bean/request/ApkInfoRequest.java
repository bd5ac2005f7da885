package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;

public class ApkInfoRequest implements Serializable {
    private int module;

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

}
