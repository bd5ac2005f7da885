/*
 * Carries the parameters for a product query: a coupon id, a storehouse code, top-level and
 * second-level category codes, a next value and a goods-limit type. Every field is a boxed type,
 * so a field left unset stays null rather than 0.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.bean;

public class CouponClassifyProductRequest {

    private String redpaperId;
    private Integer storehouseCode;
    private String bigTypeCode;
    private String midTypeCode;
    /**
     * CouponListBean has a field with the same name, but there it is an int. Here it is boxed and
     * can be null.
     */
    private Integer next;
    /**
     * An Integer here, while PayCouponListBean holds goodsLimitType as a String, so moving values
     * between them needs a conversion.
     */
    private Integer goodsLimitType;

    public Integer getGoodsLimitType() {
        return goodsLimitType;
    }

    public void setGoodsLimitType(Integer goodsLimitType) {
        this.goodsLimitType = goodsLimitType;
    }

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

    public String getBigTypeCode() {
        return bigTypeCode;
    }

    public void setBigTypeCode(String bigTypeCode) {
        this.bigTypeCode = bigTypeCode;
    }

    public String getMidTypeCode() {
        return midTypeCode;
    }

    public void setMidTypeCode(String midTypeCode) {
        this.midTypeCode = midTypeCode;
    }

    public Integer getNext() {
        return next;
    }

    public void setNext(Integer next) {
        this.next = next;
    }
}
