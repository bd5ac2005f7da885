/*
 * Serializable request holder of two ints, type and next. Both default to 0 until set and are
 * stored without any range checks.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.bean;

import java.io.Serializable;

public class CouponRequest implements Serializable {
    private int type;
    private int next;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

}
