/*
 * Holds an order id and an integer storehouse code, the two values sent with a request about that
 * order.
 */
package com.bravinex.cxrbusinessclient.ui.order.bean;

public class ReplayOrderRequest {

    private String orderId;
    private int storehouseCode;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(int storehouseCode) {
        this.storehouseCode = storehouseCode;
    }
}
