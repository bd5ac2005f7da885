/*
 * Describes one goods line: a SKU with its photo, names, sale price, specification, quantity,
 * validity flag and labels. It can pass through a Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in the same order and with matching types, because Parcel data carries no
 * field names.
 */
package com.bravinex.cxrbusinessclient.ui.buy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravinex.cxrbusinessclient.bean.response.V3.Labels;

import java.util.ArrayList;
import java.util.List;

public class GoodsBean implements Parcelable {

    private int skuId;
    private String photo;
    private String skuName;
    private String spuName;
    private String salePrice;
    private String specification;
    private int num;
    private boolean ifValid;
    private List<Labels> labels;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isIfValid() {
        return ifValid;
    }

    public void setIfValid(boolean ifValid) {
        this.ifValid = ifValid;
    }

    public List<Labels> getLabels() {
        return labels;
    }

    public void setLabels(List<Labels> labels) {
        this.labels = labels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor below, so a new field has to be added at the
        // same place in both.
        dest.writeInt(this.skuId);
        dest.writeString(this.photo);
        dest.writeString(this.skuName);
        dest.writeString(this.spuName);
        dest.writeString(this.salePrice);
        dest.writeString(this.specification);
        dest.writeInt(this.num);
        // The boolean goes out as one byte, 1 or 0, and reads back as true for any non-zero byte.
        dest.writeByte(this.ifValid ? (byte) 1 : (byte) 0);
        // writeList writes each element together with its type, so Labels must be a type that
        // Parcel can write. A null list is written as length -1.
        dest.writeList(this.labels);
    }

    public GoodsBean() {
    }

    protected GoodsBean(Parcel in) {
        this.skuId = in.readInt();
        this.photo = in.readString();
        this.skuName = in.readString();
        this.spuName = in.readString();
        this.salePrice = in.readString();
        this.specification = in.readString();
        this.num = in.readInt();
        this.ifValid = in.readByte() != 0;
        // Reading always fills a fresh ArrayList, so a labels list that was null when written
        // arrives as an empty list. Labels' class loader lets Parcel rebuild each element.
        this.labels = new ArrayList<Labels>();
        in.readList(this.labels, Labels.class.getClassLoader());
    }

    /**
     * Android rebuilds a GoodsBean from a Parcel through this CREATOR, and PayOrderRequestExtra
     * uses it to read its skuList.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}
