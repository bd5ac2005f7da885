/*
 * Carries an order id and a list of skuId and num string pairs, and can be packed into a Parcel to
 * pass between Android components. The request and its Items lines each write their fields in a
 * fixed order. They read them back in that same order through the Parcel constructor that their
 * CREATOR calls.
 */
package com.bravinex.cxrbusinessclient.ui.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetRefundMoneyRequest implements Parcelable {

    private String orderId;
    private List<Items> items;

    public static final Parcelable.Creator<GetRefundMoneyRequest> CREATOR = new Parcelable.Creator<GetRefundMoneyRequest>() {
        @Override
        public GetRefundMoneyRequest createFromParcel(Parcel source) {
            return new GetRefundMoneyRequest(source);
        }

        @Override
        public GetRefundMoneyRequest[] newArray(int size) {
            return new GetRefundMoneyRequest[size];
        }
    };

    public GetRefundMoneyRequest() {

    }

    /**
     * Reads fields in the order writeToParcel wrote them: orderId first, then the list. Changing
     * the order on one side without the other corrupts the result.
     */
    protected GetRefundMoneyRequest(Parcel in) {
        this.orderId = in.readString();
        // Builds a new list of Items through Items.CREATOR. A list that was written as null comes
        // back as null.
        this.items = in.createTypedArrayList(Items.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeTypedList(this.items);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public List<Items> getItems() {
        return items;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public static class Items implements Parcelable {
        /**
         * Both fields are Strings, so int values such as a bean's skuId or count must be converted
         * before they are set.
         */
        private String skuId;
        private String num;

        public static final Parcelable.Creator<Items> CREATOR = new Parcelable.Creator<Items>() {
            @Override
            public Items createFromParcel(Parcel source) {
                return new Items(source);
            }

            @Override
            public Items[] newArray(int size) {
                return new Items[size];
            }
        };

        public Items() {

        }

        protected Items(Parcel in) {
            this.skuId = in.readString();
            this.num = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.skuId);
            dest.writeString(this.num);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }


}
