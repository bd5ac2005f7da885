/*
 * Request holding only a coupon id and a storehouse code, the same pair that opens
 * CouponClassifyProductRequest. Both fields stay null until set.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.bean;

public class CouponClassifyTabRequest {

    private String redpaperId;
    private Integer storehouseCode;

    public String getRedpaperId() {
        return redpaperId;
    }

    public void setRedpaperId(String redpaperId) {
        this.redpaperId = redpaperId;
    }

    public Integer getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(Integer storehouseCode) {
        this.storehouseCode = storehouseCode;
    }
}
