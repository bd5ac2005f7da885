/*
 * Holds a shop id, a type code and either one spu id or a list of them, as a serializable bean
 * that callers fill through setters and read through getters.
 */
package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;
import java.util.List;

public class AddCheckListRequest implements Serializable {
    /**
     * A primitive int, so a shop id that was never set reads as 0 rather than null.
     */
    private int shopId;
    private String typeCode;
    /**
     * Boxed, so it stays null unless set; it is separate from spuIds, and the class does not check
     * which of the two is filled.
     */
    private Integer spuId;

    private List<Integer> spuIds;

    public List<Integer> getSpuIds() {
        return spuIds;
    }

    public void setSpuIds(List<Integer> spuIds) {
        this.spuIds = spuIds;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public Integer getSpuId() {
        return spuId;
    }

    public void setSpuId(Integer spuId) {
        this.spuId = spuId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
