/*
 * Carries the parameters of a goods-list query for a category. These cover paging (pageIndex,
 * pageSize, next), the chosen sort option and direction, a recommend flag, and the storehouse and
 * category codes. It only stores values set by the caller and holds no logic.
 */
package com.bravinex.cxrbusinessclient.ui.classify.bean;

/**
 * 分类列表请求体
 */
public class ClassifyGoodListRequest {
    /**
     * Primitive fields default to 0 or false when never set, so they cannot mark a missing value
     * the way the Integer and String fields can with null.
     */
    private int next;
    private int sortTypeCode;
    private int sortWay;

    /**
     * Kept apart from middleTypeCode below; the two fields are set and read independently.
     */
    public String getMidTypeCode() {
        return midTypeCode;
    }

    public void setMidTypeCode(String midTypeCode) {
        this.midTypeCode = midTypeCode;
    }

    private String midTypeCode;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public int getSortTypeCode() {
        return sortTypeCode;
    }

    public void setSortTypeCode(int sortTypeCode) {
        this.sortTypeCode = sortTypeCode;
    }

    public int getSortWay() {
        return sortWay;
    }

    public void setSortWay(int sortWay) {
        this.sortWay = sortWay;
    }

    public boolean isIfRecommend() {
        return ifRecommend;
    }

    public void setIfRecommend(boolean ifRecommend) {
        this.ifRecommend = ifRecommend;
    }

    private boolean ifRecommend;

    public Integer getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(Integer storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    /**
     * An Integer rather than an int, so it stays null until set.
     */
    private Integer storehouseCode;

    public String getMiddleTypeCode() {
        return middleTypeCode;
    }

    public void setMiddleTypeCode(String middleTypeCode) {
        this.middleTypeCode = middleTypeCode;
    }

    private String middleTypeCode;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private int pageSize;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    private int pageIndex;

    private String bigTypeCode;

    public String getBigTypeCode() {
        return bigTypeCode;
    }

    public void setBigTypeCode(String bigTypeCode) {
        this.bigTypeCode = bigTypeCode;
    }
}
