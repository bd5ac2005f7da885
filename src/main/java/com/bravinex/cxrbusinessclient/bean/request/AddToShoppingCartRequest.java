/*
 * A request body for adding an item to the shopping cart: SKU id, quantity, shop id and storehouse
 * code.
 */
package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;

public class AddToShoppingCartRequest implements Serializable {
    private String skuId;
    /**
     * A primitive int, so it is 0 when never set; shopId and storehouseCode are Integer and stay
     * null when unset.
     */
    private int num;
    private Integer shopId;
    private Integer storehouseCode;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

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
