/*
 * Request bean holding a shop id and a storehouse code as boxed Integers, so either one stays null
 * until its setter is called.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart.bean;

import java.io.Serializable;

public class ShoppingCartListRequest implements Serializable{
    private  Integer shopId;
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
