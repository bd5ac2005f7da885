/*
 * Request carrying a coupon id, a storehouse code and a next value, without the category codes
 * that CouponClassifyProductRequest adds. All three fields are boxed, so unset fields stay null.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.bean;

public class CouponProductRequest {

    private Integer next;
    private String redpaperId;
    private Integer storehouseCode;

    public Integer getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(Integer storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public String getRedpaperId() {
        return redpaperId;
    }

    public void setRedpaperId(String redpaperId) {
        this.redpaperId = redpaperId;
    }

    public Integer getNext() {
        return next;
    }

    public void setNext(Integer next) {
        this.next = next;
    }
}
