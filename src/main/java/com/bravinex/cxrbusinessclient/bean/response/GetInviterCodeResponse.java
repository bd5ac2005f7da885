/*
 * A response bean with one int salerId, which is 0 when absent.
 */
package com.bravinex.cxrbusinessclient.bean.response;

import java.io.Serializable;

public class GetInviterCodeResponse implements Serializable {
    private int salerId;

    public int getSalerId() {
        return salerId;
    }

    public void setSalerId(int salerId) {
        this.salerId = salerId;
    }

}
