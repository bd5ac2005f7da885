/*
 * Holds a storehouse code, a banner id and an optional next value for one request. The storehouse
 * code is a primitive int that defaults to 0. The next value is boxed and stays null until it is
 * set.
 */
package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;

public class SeminarExerciseCommendRequest implements Serializable {
    private int storehouseCode;
    private String bannerId;
    private Integer next;

    public int getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(int storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public Integer getNext() {
        return next;
    }

    public void setNext(Integer next) {
        this.next = next;
    }
}
