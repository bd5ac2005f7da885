/*
 * Serializable holder of merchant and shop header values: ids, mobile numbers, photo, shop name,
 * audit status, saler details and storehouse code. Every field is stored and returned exactly as
 * given.
 */
package com.bravinex.cxrbusinessclient.common.bean;

import java.io.Serializable;

public class HeaderInfo implements Serializable {
    /**
     * Integer rather than int, so null can mean no value. Unboxing a null getMerchantId() into an
     * int throws NullPointerException, so callers must check first.
     */
    private Integer merchantId;
    private String mobile;
    private String photo;
    private Integer shopId;
    private String shopName;
    /**
     * Primitive int, so unlike the Integer ids it can never be null and reads 0 until it is set.
     */
    private int shopAuditStatus;
    private String salerName;
    private String salerMobile;
    /**
     * An Integer like merchantId and shopId, so it may be null. Compare it with equals or check it
     * for null before unboxing, because == on two Integers compares references outside the small
     * cached range.
     */
    private Integer storehouseCode;

    public Integer getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopAuditStatus() {
        return shopAuditStatus;
    }

    public void setShopAuditStatus(int shopAuditStatus) {
        this.shopAuditStatus = shopAuditStatus;
    }

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public String getSalerMobile() {
        return salerMobile;
    }

    public void setSalerMobile(String salerMobile) {
        this.salerMobile = salerMobile;
    }

    public Integer getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(Integer storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

}
