/*
 * A request body for a map keyword search: a city name and the address text being searched.
 */
package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;

public class SearchMapRequest implements Serializable {
    private String cityName;
    private String address;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
