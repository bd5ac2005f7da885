/*
 * Holds a shop id, a shop person id, a linkman name, a mobile number and a default flag.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.bean;

import java.io.Serializable;

public class AddMinePersonRequest implements Serializable {
    /**
     * Boxed Integer, so it can be null, while shopPersonId is a primitive int that reads as 0 when
     * not set.
     */
    private Integer shopId;
    private int shopPersonId;
    private String linkmanName;
    private String mobile;
    /**
     * False unless setIfDefault(true) is called.
     */
    private boolean ifDefault;

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public int getShopPersonId() {
        return shopPersonId;
    }

    public void setShopPersonId(int shopPersonId) {
        this.shopPersonId = shopPersonId;
    }

    public String getLinkmanName() {
        return linkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean getIfDefault() {
        return ifDefault;
    }

    public void setIfDefault(boolean ifDefault) {
        this.ifDefault = ifDefault;
    }

}
