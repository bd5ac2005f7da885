/*
 * Serializable data holder for a popup entry, with 18 private fields, each with a plain getter and
 * setter and no checks or conversions. Times are kept as strings and ids as a mix of String and
 * int, exactly as they are set. Int fields read as 0 and the boolean reads as false until a setter
 * is called. Because of that, an unset value can't be told apart from a real 0 or false.
 */
package com.bravinex.cxrbusinessclient.ui.home.bean;

import java.io.Serializable;

public class HomeDialogBean implements Serializable {

    private String skuId;
    private String popupId;
    private String bannerType;
    private String photo;
    private String popupName;
    /**
     * The accessors follow this spelling (getDiscription, setDiscription), so renaming the field
     * alone leaves the accessor names as they are.
     */
    private String discription;
    private String appUrl;
    /**
     * Stored as given, with no range check; it reads as 0 if never set.
     */
    private int sequencing;
    /**
     * Its getter is named isIfUse, following the "is" prefix used for boolean getters.
     */
    private boolean ifUse;
    private int module;
    private int storehouseCode;
    /**
     * Start and end times are kept as text; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String startTime;
    private String endTime;
    /**
     * frequencyType, memberType, parentId and operator are stored as raw ints; only the code that
     * sets and reads them gives the numbers meaning.
     */
    private int frequencyType;
    private int memberType;
    private int parentId;
    /**
     * Kept as text like the other time fields and never compared here.
     */
    private String lastUpdateTime;
    private int operator;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getPopupId() {
        return popupId;
    }

    public void setPopupId(String popupId) {
        this.popupId = popupId;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPopupName() {
        return popupName;
    }

    public void setPopupName(String popupName) {
        this.popupName = popupName;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public int getSequencing() {
        return sequencing;
    }

    public void setSequencing(int sequencing) {
        this.sequencing = sequencing;
    }

    /**
     * Returns false on a fresh instance until setIfUse(true) is called.
     */
    public boolean isIfUse() {
        return ifUse;
    }

    public void setIfUse(boolean ifUse) {
        this.ifUse = ifUse;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public int getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(int storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFrequencyType() {
        return frequencyType;
    }

    public void setFrequencyType(int frequencyType) {
        this.frequencyType = frequencyType;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }
}
