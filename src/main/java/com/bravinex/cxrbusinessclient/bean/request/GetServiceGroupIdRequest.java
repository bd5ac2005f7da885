/*
 * Wraps a single storehouse code as a boxed Integer, so it is null until set; the bean is
 * serializable and has no other state.
 */
package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;

public class GetServiceGroupIdRequest implements Serializable {

    private Integer storehouseCode;

    public Integer getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(Integer storehouseCode) {
        this.storehouseCode = storehouseCode;
    }
}
