/*
 * Holds a storehouse code and a page index and page size, each read and written through a plain
 * getter and setter pair.
 */
package com.bravinex.cxrbusinessclient.ui.home.bean;

import java.io.Serializable;

public class HomeSecKillRequest implements Serializable {
    /**
     * Boxed Integer, so it stays null until set, while the page fields are Strings that also start
     * null.
     */
    private Integer storehouseCode;
    private String pageIndex;
    private String pageSize;

    public Integer getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(Integer storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

}
