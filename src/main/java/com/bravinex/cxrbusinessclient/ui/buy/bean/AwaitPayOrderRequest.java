/*
 * Serializable request holder carrying one order id string, stored and returned as given with no
 * check for null or blank.
 */
package com.bravinex.cxrbusinessclient.ui.buy.bean;

import java.io.Serializable;

public class AwaitPayOrderRequest implements Serializable {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

}
