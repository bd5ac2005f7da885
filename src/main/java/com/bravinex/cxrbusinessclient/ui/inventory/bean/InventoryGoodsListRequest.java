/*
 * Holds the paging query for one inventory category's goods; the inner fragment fills it from its
 * category id, page number, header info and current storehouse before handing it to the presenter.
 */
package com.bravinex.cxrbusinessclient.ui.inventory.bean;

public class InventoryGoodsListRequest {
    private Integer storehouseCode;//仓库号
    private Integer typeCode;//商品类型码(一级菜单的typeCode)
    private Integer next;//页码 首页传0
    /**
     * Stays null when the fragment has no header info.
     */
    private Integer shopId;//商户号

    public Integer getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(Integer storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public Integer getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(Integer typeCode) {
        this.typeCode = typeCode;
    }

    public Integer getNext() {
        return next;
    }

    public void setNext(Integer next) {
        this.next = next;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }
}
