/*
 * Holds a status string and an int next value for an order list query; next reads as 0 when it was
 * never set.
 */
package com.bravinex.cxrbusinessclient.ui.order.bean;

import java.io.Serializable;

public class OrderListRequest implements Serializable {
    private String status;
    private int next;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

}
