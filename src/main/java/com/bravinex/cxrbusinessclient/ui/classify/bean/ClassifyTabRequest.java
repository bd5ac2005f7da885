/*
 * Request body with one storehouse code. The field is an Integer, so it stays null when unset.
 */
package com.bravinex.cxrbusinessclient.ui.classify.bean;

/**
 * 分类tab请求体
 */
public class ClassifyTabRequest {
    private Integer storehouseCode;

    public Integer getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(Integer storehouseCode) {
        this.storehouseCode = storehouseCode;
    }
}
