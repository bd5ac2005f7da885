/*
 * Serializable request that carries one int storehouse code through a getter and setter.
 */
package com.bravinex.cxrbusinessclient.ui.home.bean;

import java.io.Serializable;

public class HomeCommendTitleRequest implements Serializable{
    private int storehouseCode;

    public int getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(int storehouseCode) {
        this.storehouseCode = storehouseCode;
    }
}
