/*
 * Groups a buy type, a shop id, a storehouse code and a list of SKU ids into one request object.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.bean;

import java.util.List;

public class ProductPayCouponRequest {

    /**
     * These int fields default to 0 when not set, unlike the nullable Integer fields of the other
     * coupon request beans.
     */
    private int buyType;
    private int shopId;
    /**
     * Null until setSkuIds is called. The given list reference is stored as is, so later changes
     * to the caller's list show through here.
     */
    private List<Integer> skuIds;
    private int storehouseCode;

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public List<Integer> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<Integer> skuIds) {
        this.skuIds = skuIds;
    }

    public int getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(int storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
