/*
 * Serializable request holder of a bannerId string plus three ints: storehouseCode, pageIndex and
 * pageSize. The ints are primitive, so any left unset read 0 rather than null, and none of the
 * fields is range-checked.
 */
package com.bravinex.cxrbusinessclient.ui.home.bean;

import java.io.Serializable;

public class HomeAdvertProductListRequest implements Serializable {
    private String bannerId;
    /**
     * An int here, unlike the Integer storehouseCode in HomeMessageRequest and HeaderInfo, so this
     * field can never carry null.
     */
    private int storehouseCode;
    private int pageIndex;
    private int pageSize;

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public int getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(int storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
