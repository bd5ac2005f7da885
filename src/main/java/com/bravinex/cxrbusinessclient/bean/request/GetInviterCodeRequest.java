/*
 * A request body carrying one code string; GetInviterCodeResponse holds the int salerId that comes
 * back for it.
 */
package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;

public class GetInviterCodeRequest implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
