/*
 * Wraps a single int id, which is 0 until setId is called.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.bean;

import java.io.Serializable;

public class ShopPersonRequest implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
