/*
 * Describes one address entry: area names, a point of interest, a storehouse code, and flags for
 * the default storehouse and whether the address can be entered. The flags are wrapper Booleans
 * with two getter styles. getIfEnter and both is-getters map null to false, while
 * getDefaultStorehouse returns the raw value. Each flag also has boxed and primitive setter
 * overloads that write the same field.
 */
package com.bravinex.cxrbusinessclient.bean.response.V3;

import java.io.Serializable;

public class StorehouseCodeList implements Serializable {

    /**
     * Fixed stream version id for this class's serialized form.
     */
    private static final long serialVersionUID = -4189378131462386827L;

    private String provice;
    private String city;
    private String district;
    private String town;
    private String poiName;
    private String poiTag;
    private String poiAddr;

    /**
     * Integer, so an absent code stays null.
     */
    private Integer storehouseCode;
    /**
     * 默认仓库
     */
    private Boolean defaultStorehouse;
    /**
     * 该笔地址是否能进入
     */
    private Boolean ifEnter;

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getPoiTag() {
        return poiTag;
    }

    public void setPoiTag(String poiTag) {
        this.poiTag = poiTag;
    }

    public String getPoiAddr() {
        return poiAddr;
    }

    public void setPoiAddr(String poiAddr) {
        this.poiAddr = poiAddr;
    }

    public Integer getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(Integer storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    /**
     * Unlike the other flag getters, this one returns the stored Boolean unchanged, so it can be
     * null.
     */
    public Boolean getDefaultStorehouse() {
        return defaultStorehouse;
    }

    public void setDefaultStorehouse(Boolean defaultStorehouse) {
        this.defaultStorehouse = defaultStorehouse;
    }

    /**
     * Maps null to false, so unboxing the result never throws.
     */
    public Boolean getIfEnter() {
        return ifEnter != null ? ifEnter : false;
    }

    public void setIfEnter(Boolean ifEnter) {
        this.ifEnter = ifEnter;
    }

    public boolean isDefaultStorehouse() {
        return defaultStorehouse != null ? defaultStorehouse : false;
    }

    /**
     * Primitive overload that is autoboxed into the same field the Boolean setter writes, so the
     * last call of either one wins.
     */
    public void setDefaultStorehouse(boolean defaultStorehouse) {
        this.defaultStorehouse = defaultStorehouse;
    }

    /**
     * Same result as getIfEnter, but typed as a primitive.
     */
    public boolean isIfEnter() {
        return ifEnter != null ? ifEnter : false;
    }

    public void setIfEnter(boolean ifEnter) {
        this.ifEnter = ifEnter;
    }

    /**
     * Prints only storehouseCode and the two flags from the raw fields, so unset values show as
     * null, e.g. StorehouseCodeList{storehouseCode=12, defaultStorehouse=null, ifEnter=true}.
     */
    @Override
    public String toString() {
        return "StorehouseCodeList{" +
                "storehouseCode=" + storehouseCode +
                ", defaultStorehouse=" + defaultStorehouse +
                ", ifEnter=" + ifEnter +
                '}';
    }
}
