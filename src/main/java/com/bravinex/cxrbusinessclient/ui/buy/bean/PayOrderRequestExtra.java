/*
 * Extra order data carried inside PayOrderRequest: a PrePayBean.Money and the list of GoodsBean
 * lines. Both are written to and read from a Parcel in the same order.
 */
package com.bravinex.cxrbusinessclient.ui.buy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayOrderRequestExtra implements Parcelable {

    private PrePayBean.Money money;
    private List<GoodsBean> skuList;

    public PrePayBean.Money getMoney() {
        return money;
    }

    public void setMoney(PrePayBean.Money money) {
        this.money = money;
    }

    public List<GoodsBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<GoodsBean> skuList) {
        this.skuList = skuList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.money, flags);
        // writeTypedList stores no class names, so reading needs GoodsBean.CREATOR. Unlike
        // readList, a null list here is written as -1 and comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(this.skuList);
    }

    public PayOrderRequestExtra() {
    }

    protected PayOrderRequestExtra(Parcel in) {
        // A money that was null when written comes back as null from readParcelable.
        this.money = in.readParcelable(PrePayBean.Money.class.getClassLoader());
        this.skuList = in.createTypedArrayList(GoodsBean.CREATOR);
    }

    public static final Creator<PayOrderRequestExtra> CREATOR = new Creator<PayOrderRequestExtra>() {
        @Override
        public PayOrderRequestExtra createFromParcel(Parcel source) {
            return new PayOrderRequestExtra(source);
        }

        @Override
        public PayOrderRequestExtra[] newArray(int size) {
            return new PayOrderRequestExtra[size];
        }
    };

}
