/*
 * Holds four counts (notShip, sending, notPay and redpaperNum) with getters and setters. They are
 * Integer fields, so each stays null until it is set, and unboxing an unset getter result into int
 * throws.
 */
package com.bravinex.cxrbusinessclient.ui.mine.bean;

public class MineMessage {

    private Integer notShip;
    private Integer sending;
    private Integer notPay;
    private Integer redpaperNum;

    public Integer getNotShip() {
        return notShip;
    }

    public void setNotShip(Integer notShip) {
        this.notShip = notShip;
    }

    public Integer getSending() {
        return sending;
    }

    public void setSending(Integer sending) {
        this.sending = sending;
    }

    public Integer getNotPay() {
        return notPay;
    }

    public void setNotPay(Integer notPay) {
        this.notPay = notPay;
    }

    public Integer getRedpaperNum() {
        return redpaperNum;
    }

    public void setRedpaperNum(Integer redpaperNum) {
        this.redpaperNum = redpaperNum;
    }
}
