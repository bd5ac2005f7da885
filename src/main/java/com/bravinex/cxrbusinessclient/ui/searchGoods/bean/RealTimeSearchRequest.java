/*
 * Mutable request holder for a real-time product search, carrying a nullable storehouse code and a
 * product name text, with no checks or defaults.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods.bean;

public class RealTimeSearchRequest {
    private Integer storehouseCode;
    private String spuName;

    public Integer getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(Integer storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }
}
