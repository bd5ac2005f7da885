/*
 * A request body for share content: sku id, storehouse code, a community head id, coordinates as
 * strings and a media type string.
 */
package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;

public class GetShareContentBean implements Serializable {
    private String skuId;
    /**
     * A String here, while AddToShoppingCartRequest holds storehouseCode as an Integer, so one
     * form has to be converted to the other.
     */
    private String storehouseCode;
    /**
     * A primitive int, so it is 0 when never set.
     */
    private int communityHeadId;
    private String latitude;
    private String longitude;
    private String mediaType;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(String storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public int getCommunityHeadId() {
        return communityHeadId;
    }

    public void setCommunityHeadId(int communityHeadId) {
        this.communityHeadId = communityHeadId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

}
