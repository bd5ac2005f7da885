/*
 * Carries only the id of the pay order to cancel, which is null until it is set.
 */
package com.bravinex.cxrbusinessclient.ui.buy.bean;

public class CancelPayRequest {
    private String payOrderId;

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }
}
