/*
 * A place result: name, address, coordinates and an ifCanSend flag. SearchPoiAdapter shows the
 * name and address and uses getIfCanSend to pick the text colour.
 */
package com.bravinex.cxrbusinessclient.bean.response;

import java.io.Serializable;

public class CheckMapLPoiListBean implements Serializable {
    private String name;
    private String address;
    private double latitude;
    private double longitude;
    /**
     * A primitive boolean, so a result without this field reads as false and SearchPoiAdapter
     * shows it in color_999.
     */
    private boolean ifCanSend;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Uses the get prefix rather than is; SearchPoiAdapter calls it by this name.
     */
    public boolean getIfCanSend() {
        return ifCanSend;
    }

    public void setIfCanSend(boolean ifCanSend) {
        this.ifCanSend = ifCanSend;
    }

}
