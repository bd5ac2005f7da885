/*
 * Holds an order-check result: a flag about whether other orders meet a minimum send amount, and a
 * confirmation message text.
 */
package com.bravinex.cxrbusinessclient.ui.order.bean;

public class PayOrderCheckBean {
    private boolean ifOtherOrderMatchMinSendAmount;
    private String confirmMsg;

    public boolean isIfOtherOrderMatchMinSendAmount() {
        return ifOtherOrderMatchMinSendAmount;
    }

    public void setIfOtherOrderMatchMinSendAmount(boolean ifOtherOrderMatchMinSendAmount) {
        this.ifOtherOrderMatchMinSendAmount = ifOtherOrderMatchMinSendAmount;
    }

    public String getConfirmMsg() {
        return confirmMsg;
    }

    public void setConfirmMsg(String confirmMsg) {
        this.confirmMsg = confirmMsg;
    }
}
