/*
 * A response bean describing a shop: id, name, business type id and name, contact, address and
 * room, coordinates as strings, and a photo string. Apart from businessTypeName it carries the
 * same shop fields as BindBusinessSalerRequest, so those values can be copied across field by
 * field.
 */
package com.bravinex.cxrbusinessclient.bean.response;

import java.io.Serializable;

public class GetShopInfoResponse implements Serializable {
    /**
     * An Integer, so it is null when absent, which is different from 0.
     */
    private Integer shopId;
    private String shopName;
    /**
     * A primitive int, so it is 0 when absent; businessTypeName is kept alongside it as separate
     * text.
     */
    private int businessTypeId;
    private String businessTypeName;
    private String linkmanName;
    private String address;
    private String roomNumber;
    /**
     * Strings, in the same form BindBusinessSalerRequest expects.
     */
    private String longitude;
    private String latitude;
    private String shopPhoto;

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(int businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public String getLinkmanName() {
        return linkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getShopPhoto() {
        return shopPhoto;
    }

    public void setShopPhoto(String shopPhoto) {
        this.shopPhoto = shopPhoto;
    }

}
