/*
 * Mutable request holder for a paged product search: next is the page cursor and starts at 0,
 * storehouseCode stays null until set, and spuName holds the name text to match.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods.bean;

public class SearchProductRequest {
    private int next;
    private Integer storehouseCode;
    private String spuName;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public Integer getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(Integer storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }
}
