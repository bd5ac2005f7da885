/*
 * Pairs a device token string with an integer device type in one object.
 */
package com.bravinex.cxrbusinessclient.ui.mine.bean;

import java.io.Serializable;

public class SetDeviceTokenRequest implements Serializable {
    private String deviceToken;
    /**
     * Primitive int, so a type that was never set reads as 0 rather than being absent.
     */
    private int deviceType;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

}
