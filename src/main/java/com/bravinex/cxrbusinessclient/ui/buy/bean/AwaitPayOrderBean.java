/*
 * Plain holder for the amounts of an order awaiting payment. It keeps all of them as strings, with
 * no parsing, rounding or checks.
 */
package com.bravinex.cxrbusinessclient.ui.buy.bean;

public class AwaitPayOrderBean {
    private String amount;
    private String payAmount;
    /**
     * Each ...Yuan field is separate from its plain counterpart, and nothing here derives one from
     * the other, so each must be set on its own.
     */
    private String payAmountYuan;
    private String balanceAmount;
    private String balanceAmountYuan;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayAmountYuan() {
        return payAmountYuan;
    }

    public void setPayAmountYuan(String payAmountYuan) {
        this.payAmountYuan = payAmountYuan;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getBalanceAmountYuan() {
        return balanceAmountYuan;
    }

    public void setBalanceAmountYuan(String balanceAmountYuan) {
        this.balanceAmountYuan = balanceAmountYuan;
    }
}
