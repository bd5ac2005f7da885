/*
 * Request data for continuing payment of an existing order: the order id, three integer codes and
 * whether the balance is used.
 */
package com.bravinex.cxrbusinessclient.ui.buy.bean;

public class ContinuePayRequest {
    /**
     * Unset integer codes default to 0 and useBalance defaults to false, so a request built
     * without calling the setters carries those values.
     */
    private int type;
    private int payType;
    private boolean useBalance;
    private int buyType;
    private String orderId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isUseBalance() {
        return useBalance;
    }

    public void setUseBalance(boolean useBalance) {
        this.useBalance = useBalance;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
