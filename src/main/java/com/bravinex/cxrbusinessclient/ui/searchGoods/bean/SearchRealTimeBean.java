/*
 * Wraps one spuName String, null until set, with a plain getter and setter.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods.bean;

import java.io.Serializable;

public class SearchRealTimeBean implements Serializable {
    private String spuName;

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

}
