/*
 * Holds a shop id and a list of sku id strings in one request object.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart.bean;

import java.io.Serializable;
import java.util.List;

public class DeleteShoppingCartRequest implements Serializable {
    private Integer shopId;
    /**
     * Stored by reference, so later edits to the passed list show up in this request.
     */
    private List<String> skuIds;

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public List<String> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<String> skuIds) {
        this.skuIds = skuIds;
    }

}
