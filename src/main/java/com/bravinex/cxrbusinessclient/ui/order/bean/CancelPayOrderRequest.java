/*
 * Wraps a single order id string, which is null until setOrderId is called.
 */
package com.bravinex.cxrbusinessclient.ui.order.bean;

import java.io.Serializable;

public class CancelPayOrderRequest implements Serializable {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

}
