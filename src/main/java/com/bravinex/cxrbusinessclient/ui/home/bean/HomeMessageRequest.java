/*
 * Serializable request holder of bannerType and module strings plus a storehouseCode.
 * storehouseCode is an Integer, so it can be left null, and unboxing a null getStorehouseCode()
 * into an int throws NullPointerException.
 */
package com.bravinex.cxrbusinessclient.ui.home.bean;

import java.io.Serializable;

public class HomeMessageRequest implements Serializable {
    private String bannerType;
    private String module;
    private Integer storehouseCode;

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public Integer getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(Integer storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

}
