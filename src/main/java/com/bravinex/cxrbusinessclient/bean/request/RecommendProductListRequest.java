/*
 * Collects the query parameters for a list of recommended products: a page index and size, a next
 * value, an optional recommend id, sku id and storehouse code, a recommend type and a price sort
 * flag. The primitive fields read 0 when unset. The boxed ones stay null, so an unset boxed field
 * can be told apart from zero, which the int fields cannot do.
 */
package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;

public class RecommendProductListRequest implements Serializable {
    /**
     * Primitive, so it reads 0 when never set; it is stored apart from pageIndex and pageSize, and
     * the class does not relate them.
     */
    private int next;
    private Integer recommendId;
    /**
     * A boxed Boolean, so it has three values: null, true and false; because of the boxed type its
     * getter uses the get prefix rather than is.
     */
    private Boolean priceSortAsc;
    private Integer storehouseCode;
    private String skuId;
    private int recommendType;
    private int pageSize;
    private int pageIndex;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public Integer getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(Integer recommendId) {
        this.recommendId = recommendId;
    }

    public Boolean getPriceSortAsc() {
        return priceSortAsc;
    }

    public void setPriceSortAsc(Boolean priceSortAsc) {
        this.priceSortAsc = priceSortAsc;
    }

    public Integer getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(Integer storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
