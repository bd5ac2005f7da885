/*
 * A request body carrying one code string.
 */
package com.bravinex.cxrbusinessclient.bean;

import java.io.Serializable;

public class GetWxTokenRequest implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
