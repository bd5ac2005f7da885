/*
 * Pairs a shop id with a storehouse code, both boxed Integers, so either can be left null when the
 * caller has no value; the bean does no checking of its own.
 */
package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;

public class ShoppingCartCountRequest implements Serializable {

    private Integer shopId;
    private Integer storehouseCode;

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
}
