/*
 * Request for paying an order: order type, shop and shop person ids, SKU ids, buy and pay types,
 * storehouse code, free-text fields, and a PayOrderRequestExtra holding money and goods. It
 * implements Parcelable and writes its fields in an order that differs from their declaration
 * order. The Parcel constructor reads them back in that same write order, which is what keeps the
 * two in step.
 */
package com.bravinex.cxrbusinessclient.ui.buy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PayOrderRequest implements Parcelable {

    private int type;
    private String estimateSendDate;
    private String serial;
    private String annotation;
    private int shopId;
    private int shopPersonId;
    private List<Integer> skuIds;
    private int buyType;
    private int payType;
    private PayOrderRequestExtra buildOrderInfo;
    private int storehouseCode;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEstimateSendDate() {
        return estimateSendDate;
    }

    public void setEstimateSendDate(String estimateSendDate) {
        this.estimateSendDate = estimateSendDate;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopPersonId() {
        return shopPersonId;
    }

    public void setShopPersonId(int shopPersonId) {
        this.shopPersonId = shopPersonId;
    }

    public List<Integer> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<Integer> skuIds) {
        this.skuIds = skuIds;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(int storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public PayOrderRequestExtra getBuildOrderInfo() {
        return buildOrderInfo;
    }

    public void setBuildOrderInfo(PayOrderRequestExtra buildOrderInfo) {
        this.buildOrderInfo = buildOrderInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the layout in the Parcel: three strings, two ints, a list, a parcelable
        // and four ints. The constructor below must read exactly the same sequence.
        dest.writeString(this.serial);
        dest.writeString(this.annotation);
        dest.writeString(this.estimateSendDate);
        dest.writeInt(this.shopId);
        dest.writeInt(this.shopPersonId);
        // A null skuIds list is written as length -1 and reads back as an empty list, because the
        // reader starts from a new ArrayList.
        dest.writeList(this.skuIds);
        // writeParcelable records the class name before the content, so a null buildOrderInfo is
        // allowed here and reads back as null.
        dest.writeParcelable(this.buildOrderInfo, flags);
        dest.writeInt(this.buyType);
        dest.writeInt(this.payType);
        dest.writeInt(this.type);
        // storehouseCode is written last, so a new field added at the end must also be read last
        // in the constructor.
        dest.writeInt(this.storehouseCode);
    }


    protected PayOrderRequest(Parcel in) {
        this.serial = in.readString();
        this.annotation = in.readString();
        this.estimateSendDate = in.readString();
        this.shopId = in.readInt();
        this.shopPersonId = in.readInt();
        this.skuIds = new ArrayList<Integer>();
        in.readList(this.skuIds, Integer.class.getClassLoader());
        // The class loader lets Parcel find PayOrderRequestExtra from its recorded class name.
        this.buildOrderInfo = in.readParcelable(PayOrderRequestExtra.class.getClassLoader());
        this.buyType = in.readInt();
        this.payType = in.readInt();
        this.type = in.readInt();
        this.storehouseCode = in.readInt();
    }

    public static final Parcelable.Creator<PayOrderRequest> CREATOR = new Parcelable.Creator<PayOrderRequest>() {
        @Override
        public PayOrderRequest createFromParcel(Parcel source) {
            return new PayOrderRequest(source);
        }

        @Override
        public PayOrderRequest[] newArray(int size) {
            return new PayOrderRequest[size];
        }
    };

    /**
     * No-arg constructor for building a request through the setters. Every int starts at 0 and
     * every reference starts at null.
     */
    public PayOrderRequest() {
    }

}
