/*
 * A business type as an int id and a name; typeId has the same int type as businessTypeId in
 * BindBusinessSalerRequest and GetShopInfoResponse.
 */
package com.bravinex.cxrbusinessclient.bean.response;

import java.io.Serializable;

public class BusinessTypeResponse implements Serializable {
    private int typeId;
    private String name;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
