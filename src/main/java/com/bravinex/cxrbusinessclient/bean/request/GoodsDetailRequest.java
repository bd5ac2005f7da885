/*
 * Carries a sku id and a storehouse code that together name one goods item. Both are strings,
 * unlike the request beans here that hold the storehouse code as a number, and the class does no
 * conversion.
 */
package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;

public class GoodsDetailRequest implements Serializable {

    private String skuId;
    private String storehouseCode;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(String storehouseCode) {
        this.storehouseCode = storehouseCode;
    }
}
