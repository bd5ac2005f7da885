/*
 * Serializable holder of a single city name string, stored and returned unchanged and null until
 * set.
 */
package com.bravinex.cxrbusinessclient.bean.response.V3;

import java.io.Serializable;

public class GetCityInfoBean implements Serializable {
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

}
