/*
 * Holds an order id and a refund id as two independent Strings; neither setter checks the other,
 * so either, both or neither may be set.
 */
package com.bravinex.cxrbusinessclient.ui.order.bean;

import java.io.Serializable;

public class OrderDetailRequest implements Serializable {
    private String orderId;
    private String refundId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

}
