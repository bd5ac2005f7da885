/*
 * Pairs a sku id string with a checked flag, exposed through getIfChecked; the flag is false until
 * setIfChecked is called.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart.bean;

import java.io.Serializable;

public class ToggleCheckedRequest implements Serializable {
    private String skuId;
    private boolean ifChecked;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public boolean getIfChecked() {
        return ifChecked;
    }

    public void setIfChecked(boolean ifChecked) {
        this.ifChecked = ifChecked;
    }

}
