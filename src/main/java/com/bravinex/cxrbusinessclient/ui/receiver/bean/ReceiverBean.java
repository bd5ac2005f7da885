/*
 * Holds one shop contact: person id, name, mobile, a default flag and an on-screen selection flag.
 * It can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order and encodings, because reading consumes the values
 * strictly in sequence.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiverBean implements Parcelable {

    private Integer shopPersonId;
    private String linkmanName;
    private String mobile;
    /**
     * Boxed, so it can also be null; the list adapter and the edit screen both treat null as not
     * default.
     */
    private Boolean ifDefault;
    /**
     * Plain boolean that starts false; the list adapter uses it to show the selection mark on a
     * row.
     */
    private boolean isSelected;

    public Integer getShopPersonId() {
        return shopPersonId;
    }

    public void setShopPersonId(Integer shopPersonId) {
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

    public Boolean getIfDefault() {
        return ifDefault;
    }

    public void setIfDefault(Boolean ifDefault) {
        this.ifDefault = ifDefault;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the type and carries null for the boxed id and default flag, while the
        // selection flag goes as a single byte, 1 or 0.
        dest.writeValue(this.shopPersonId);
        dest.writeString(this.linkmanName);
        dest.writeString(this.mobile);
        dest.writeValue(this.ifDefault);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public ReceiverBean() {
    }

    protected ReceiverBean(Parcel in) {
        // Reads in exactly the order written; swapping any two lines would shift every later
        // value.
        this.shopPersonId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.linkmanName = in.readString();
        this.mobile = in.readString();
        this.ifDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ReceiverBean> CREATOR = new Parcelable.Creator<ReceiverBean>() {
        @Override
        public ReceiverBean createFromParcel(Parcel source) {
            return new ReceiverBean(source);
        }

        @Override
        public ReceiverBean[] newArray(int size) {
            return new ReceiverBean[size];
        }
    };
}
