/*
 * Holds an out-of-stock flag and a message text, the two fields of a response about an order.
 */
package com.bravinex.cxrbusinessclient.ui.order.bean;

public class ReplayOrderBean {
    private boolean ifOutOfStock;
    private String message;

    public boolean isIfOutOfStock() {
        return ifOutOfStock;
    }

    public void setIfOutOfStock(boolean ifOutOfStock) {
        this.ifOutOfStock = ifOutOfStock;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
