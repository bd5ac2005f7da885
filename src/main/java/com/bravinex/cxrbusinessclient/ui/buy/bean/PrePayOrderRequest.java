/*
 * Plain request holder for a pre-pay order: shop id, chosen SKU ids, serial, storehouse code, buy
 * type and the ifUseRedpaper flag, stored by setters and returned unchanged.
 */
package com.bravinex.cxrbusinessclient.ui.buy.bean;

import java.util.List;

/**
 * 提交添加商品后的门店信息
 */
public class PrePayOrderRequest {


    //门店
    private int shopId;
    /**
     * String ids here, whereas PrePayBean.validSkuIds holds Integers, so values passing between
     * them need conversion.
     */
    private List<String> skuIds;
    private String serial;
    private int storehouseCode;
    private int buyType;
    /**
     * Primitive boolean, so false unless set.
     */
    private boolean ifUseRedpaper;

    public boolean isIfUseRedpaper() {
        return ifUseRedpaper;
    }

    public void setIfUseRedpaper(boolean ifUseRedpaper) {
        this.ifUseRedpaper = ifUseRedpaper;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setStorehouseCode(int storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public int getStorehouseCode() {
        return storehouseCode;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public List<String> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<String> skuIds) {
        this.skuIds = skuIds;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
