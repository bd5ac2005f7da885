/*
 * Carries two money amounts and a pay-permission flag as plain bean properties with getters and
 * setters. The amounts are kept as strings, so no arithmetic or formatting happens here.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart.bean;

import java.io.Serializable;

public class Money implements Serializable{

    private String gapMoney;
    private String totalMoney;
    private boolean ifAllowPay;

    public String getGapMoney() {
        return gapMoney;
    }

    public void setGapMoney(String gapMoney) {
        this.gapMoney = gapMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public boolean isIfAllowPay() {
        return ifAllowPay;
    }

    public void setIfAllowPay(boolean ifAllowPay) {
        this.ifAllowPay = ifAllowPay;
    }
}
