/*
 * Pairs a SKU id with a storehouse code, both kept as strings. Both are null until set and are
 * stored and returned without parsing or checks.
 */
package com.bravinex.cxrbusinessclient.bean.response.V3;

import java.io.Serializable;

public class H5ToGoodsDetailBean implements Serializable {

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
