/*
 * A serializable holder for one name string.
 */
package com.bravinex.cxrbusinessclient.bean.Counttry.city;

import java.io.Serializable;

public class MeiTuanBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
