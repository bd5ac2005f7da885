/*
 * Holds a type code, a type name and a selection flag, with no logic beyond getters and setters.
 */
package com.bravinex.cxrbusinessclient.ui.inventory.bean;

import java.io.Serializable;

public class InventoryTabListBean implements Serializable {
    private Integer typeCode;
    private String typeName;
    /**
     * Starts false on construction, so a new entry reads as unselected until setSelect(true) is
     * called.
     */
    private boolean select;

    public Integer getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(Integer typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
