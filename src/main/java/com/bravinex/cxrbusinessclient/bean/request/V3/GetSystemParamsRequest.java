/*
 * A request body holding a list of system parameter key strings; the list is stored and returned
 * as given.
 */
package com.bravinex.cxrbusinessclient.bean.request.V3;

import java.io.Serializable;
import java.util.List;

public class GetSystemParamsRequest implements Serializable {
    private List<String> keys;

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

}
