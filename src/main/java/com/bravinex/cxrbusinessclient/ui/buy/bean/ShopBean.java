/*
 * Carries one shop's id, name, receiver contact, address, status and person id, and writes them to
 * and rebuilds them from an Android Parcel. writeToParcel and the Parcel constructor handle the
 * seven fields in declaration order, three ints and four Strings, and must stay in step;
 * PrePayBean nests this bean through writeParcelable.
 */
package com.bravinex.cxrbusinessclient.ui.buy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopBean implements Parcelable {
    private int shopId;
    private String shopName;
    private String receiverName;
    private String receiverMobile;
    private String address;
    /**
     * Parcelled with writeInt, so 0 when unset and never null.
     */
    private int status;
    private int shopPersonId;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getShopPersonId() {
        return shopPersonId;
    }

    public void setShopPersonId(int shopPersonId) {
        this.shopPersonId = shopPersonId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and Strings are interleaved, so reading a String where an int was written would
        // misalign every later field; keep the constructor in the same sequence.
        dest.writeInt(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverMobile);
        dest.writeString(this.address);
        dest.writeInt(this.status);
        dest.writeInt(this.shopPersonId);
    }

    public ShopBean() {
    }

    /**
     * Restores fields in the order writeToParcel wrote them; Strings come back null when null was
     * written.
     */
    protected ShopBean(Parcel in) {
        this.shopId = in.readInt();
        this.shopName = in.readString();
        this.receiverName = in.readString();
        this.receiverMobile = in.readString();
        this.address = in.readString();
        this.status = in.readInt();
        this.shopPersonId = in.readInt();
    }

    /**
     * Looked up by PrePayBean's readParcelable and used to rebuild the shop.
     */
    public static final Parcelable.Creator<ShopBean> CREATOR = new Parcelable.Creator<ShopBean>() {
        @Override
        public ShopBean createFromParcel(Parcel source) {
            return new ShopBean(source);
        }

        @Override
        public ShopBean[] newArray(int size) {
            return new ShopBean[size];
        }
    };
}
