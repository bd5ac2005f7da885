/*
 * Holds the data for one seckill item: the storehouse and sku, the product name, photo and
 * description, the seckill counts, the status and time window, a seckill id, three prices and a
 * saleable flag. Prices, times and status are stored as strings without parsing, so any arithmetic
 * or date comparison must convert them first. The counts mix types: secondKillNumber is an int
 * while secondKillNumbeTotal is a string, so comparing the two needs a conversion.
 */
package com.bravinex.cxrbusinessclient.bean.response;

import java.io.Serializable;

public class H5SecKillPayBean implements Serializable {

    /**
     * A primitive int, while ReCommendedProductList keeps the storehouse code as a string, so
     * values moving between the two beans must be converted.
     */
    private int storehouseCode;
    private String skuId;
    private String spuName;
    private String photo;
    private String spuDescription;
    private int secondKillNumber;
    private String secondKillNumbeTotal;
    private String status;
    /**
     * Start and end times are kept as raw strings; nothing here parses them or checks their order,
     * so an end before a start is stored as given.
     */
    private String startTime;
    private String endTime;
    /**
     * A primitive int that reads 0 until set.
     */
    private int seckillId;
    /**
     * The three prices are strings, so their format, such as the number of decimal places, is
     * whatever the setter received.
     */
    private String salePrice;
    private String seckillPrice;
    private String referPrice;
    /**
     * A primitive boolean, false unless setSaleable(true) is called.
     */
    private boolean saleable;

    public int getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(int storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSpuDescription() {
        return spuDescription;
    }

    public void setSpuDescription(String spuDescription) {
        this.spuDescription = spuDescription;
    }

    public int getSecondKillNumber() {
        return secondKillNumber;
    }

    public void setSecondKillNumber(int secondKillNumber) {
        this.secondKillNumber = secondKillNumber;
    }

    public String getSecondKillNumbeTotal() {
        return secondKillNumbeTotal;
    }

    public void setSecondKillNumbeTotal(String secondKillNumbeTotal) {
        this.secondKillNumbeTotal = secondKillNumbeTotal;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public int getSeckillId() {
        return seckillId;
    }

    public void setSeckillId(int seckillId) {
        this.seckillId = seckillId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(String seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public String getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }

    public boolean isSaleable() {
        return saleable;
    }

    public void setSaleable(boolean saleable) {
        this.saleable = saleable;
    }
}
