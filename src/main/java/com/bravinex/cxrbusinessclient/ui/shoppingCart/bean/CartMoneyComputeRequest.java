/*
 * Holds a shop id, a storehouse code and a list of sku id strings in one request object.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart.bean;

import java.io.Serializable;
import java.util.List;

public class CartMoneyComputeRequest implements Serializable {
    /**
     * Both ids are boxed, so either can be left null; the sku list is kept by reference, not
     * copied.
     */
    private Integer shopId;
    private Integer storehouseCode;
    private List<String> skuIds;

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Integer getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(Integer storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public List<String> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<String> skuIds) {
        this.skuIds = skuIds;
    }

}
