/*
 * Holds one total price value, kept as a String rather than a number.
 */
package com.bravinex.cxrbusinessclient.ui.order.bean;

public class RefundOrderMoneyBean {

    private String totalPrice;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
