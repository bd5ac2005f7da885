/*
 * Holds the pre-payment confirmation for an order, namely the shop, the goods, the valid SKU ids,
 * a nested Money block of amounts and red-paper texts, delivery estimates, and sale-status and
 * advance-order flags, and lets it be written to and rebuilt from an Android Parcel. Getters and
 * setters pass references, so lists and nested beans are shared with callers rather than copied.
 * writeToParcel and the Parcel constructor must touch the same fields in the same order, a pairing
 * that Money and ShopBean repeat, so a new field needs matching calls at the same position on both
 * sides.
 */
package com.bravinex.cxrbusinessclient.ui.buy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

//预确认信息
public class PrePayBean implements Parcelable {
    private ShopBean shop;
    private String estimateSendTimeText;
    /**
     * Parcelled with writeTypedList and rebuilt with GoodsBean.CREATOR; a null list is written as
     * a -1 count and comes back as null.
     */
    private List<GoodsBean> skuList;
    /**
     * Integer ids, while PrePayOrderRequest keeps SKU ids as Strings; unlike skuList, a null value
     * here does not survive parcelling, as the Parcel constructor shows.
     */
    private List<Integer> validSkuIds;
    private Money money;
    private String estimateSendDate;
    //营业类型 true:未营业 false:已营业
    private Boolean ifStopSale;
    //下次营业时间
    private String startSaleTime;
    //当前时间至 修改状态时间间隔 秒
    private int distanceNextStatusSeconds;
    //零售商的营业时间
    private String stopSaleTime;
    //是否接受提前预约 true:接受 false:不接受
    private Boolean ifCutOrderInAdvance;
    //提前预定文案
    private String cutOrderInAdvanceBannerText;
    /**
     * Parcelled last, right after the banner text, in both writeToParcel and the Parcel
     * constructor.
     */
    private String cutOrderInAdvancePopupText;


    /**
     * Wrapper Boolean that stays null unless set and keeps null through writeValue, so unboxing
     * the result needs a null check first.
     */
    public Boolean getIfCutOrderInAdvance() {
        return ifCutOrderInAdvance;
    }

    public void setIfCutOrderInAdvance(Boolean ifCutOrderInAdvance) {
        this.ifCutOrderInAdvance = ifCutOrderInAdvance;
    }

    public String getCutOrderInAdvanceBannerText() {
        return cutOrderInAdvanceBannerText;
    }

    public void setCutOrderInAdvanceBannerText(String cutOrderInAdvanceBannerText) {
        this.cutOrderInAdvanceBannerText = cutOrderInAdvanceBannerText;
    }

    public String getCutOrderInAdvancePopupText() {
        return cutOrderInAdvancePopupText;
    }

    public void setCutOrderInAdvancePopupText(String cutOrderInAdvancePopupText) {
        this.cutOrderInAdvancePopupText = cutOrderInAdvancePopupText;
    }

    /**
     * Primitive int, so 0 when unset and never null, unlike the Boolean flags; written with
     * writeInt.
     */
    public int getDistanceNextStatusSeconds() {
        return distanceNextStatusSeconds;
    }

    public void setDistanceNextStatusSeconds(int distanceNextStatusSeconds) {
        this.distanceNextStatusSeconds = distanceNextStatusSeconds;
    }

    public String getEstimateSendDate() {
        return estimateSendDate;
    }

    public void setEstimateSendDate(String estimateSendDate) {
        this.estimateSendDate = estimateSendDate;
    }

    /**
     * Same three states as the advance flag: null, true or false.
     */
    public Boolean getIfStopSale() {
        return ifStopSale;
    }

    public void setIfStopSale(Boolean ifStopSale) {
        this.ifStopSale = ifStopSale;
    }

    public String getStartSaleTime() {
        return startSaleTime;
    }

    public void setStartSaleTime(String startSaleTime) {
        this.startSaleTime = startSaleTime;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public String getEstimateSendTimeText() {
        return estimateSendTimeText;
    }

    public void setEstimateSendTimeText(String estimateSendTimeText) {
        this.estimateSendTimeText = estimateSendTimeText;
    }

    public String getStopSaleTime() {
        return stopSaleTime;
    }

    public void setStopSaleTime(String stopSaleTime) {
        this.stopSaleTime = stopSaleTime;
    }

    /**
     * Returns the live list, so caller edits change this bean and what a later writeToParcel
     * writes.
     */
    public List<GoodsBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<GoodsBean> skuList) {
        this.skuList = skuList;
    }

    public List<Integer> getValidSkuIds() {
        return validSkuIds;
    }

    public void setValidSkuIds(List<Integer> validSkuIds) {
        this.validSkuIds = validSkuIds;
    }

    public Money getMoney() {
        return money;
    }

    public void setMoney(Money money) {
        this.money = money;
    }


    /**
     * Amounts and red-paper display values; its own writeToParcel and Parcel constructor pair
     * works independently of the outer bean's.
     */
    public static class Money implements Parcelable {
        private String totalMoney;
        private String redpaperMoney;
        private String serial;
        private String validRedpaperNum;
        private String redpaperText;
        private String redpaperTextColor;
        private String payMoney;
        /**
         * The only numeric amount here, written with writeInt, so 0 rather than null when unset.
         */
        private int payMoneyFen;
        private String expressFee;
        private String expressFeeText;

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getRedpaperMoney() {
            return redpaperMoney;
        }

        public void setRedpaperMoney(String redpaperMoney) {
            this.redpaperMoney = redpaperMoney;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public String getValidRedpaperNum() {
            return validRedpaperNum;
        }

        public void setValidRedpaperNum(String validRedpaperNum) {
            this.validRedpaperNum = validRedpaperNum;
        }

        public String getRedpaperText() {
            return redpaperText;
        }

        public void setRedpaperText(String redpaperText) {
            this.redpaperText = redpaperText;
        }

        public String getRedpaperTextColor() {
            return redpaperTextColor;
        }

        public void setRedpaperTextColor(String redpaperTextColor) {
            this.redpaperTextColor = redpaperTextColor;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public int getPayMoneyFen() {
            return payMoneyFen;
        }

        public void setPayMoneyFen(int payMoneyFen) {
            this.payMoneyFen = payMoneyFen;
        }

        public String getExpressFee() {
            return expressFee;
        }

        public void setExpressFee(String expressFee) {
            this.expressFee = expressFee;
        }

        public String getExpressFeeText() {
            return expressFeeText;
        }

        public void setExpressFeeText(String expressFeeText) {
            this.expressFeeText = expressFeeText;
        }

        @Override
        public int describeContents() {
            // Zero: no file descriptors are held in the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match Money(Parcel): nine writeString calls, with the single writeInt in eighth
            // place.
            dest.writeString(this.totalMoney);
            dest.writeString(this.redpaperMoney);
            dest.writeString(this.serial);
            dest.writeString(this.validRedpaperNum);
            dest.writeString(this.redpaperText);
            dest.writeString(this.redpaperTextColor);
            dest.writeString(this.payMoney);
            dest.writeInt(this.payMoneyFen);
            dest.writeString(this.expressFee);
            dest.writeString(this.expressFeeText);
        }

        public Money() {
        }

        /**
         * Reads in write order; swapping two strings would silently put values in the wrong
         * fields, and misplacing the int shifts every later read.
         */
        protected Money(Parcel in) {
            this.totalMoney = in.readString();
            this.redpaperMoney = in.readString();
            this.serial = in.readString();
            this.validRedpaperNum = in.readString();
            this.redpaperText = in.readString();
            this.redpaperTextColor = in.readString();
            this.payMoney = in.readString();
            this.payMoneyFen = in.readInt();
            this.expressFee = in.readString();
            this.expressFeeText = in.readString();
        }

        /**
         * readParcelable in the outer bean finds this field by name on the class it loads.
         */
        public static final Creator<Money> CREATOR = new Creator<Money>() {
            @Override
            public Money createFromParcel(Parcel source) {
                return new Money(source);
            }

            @Override
            public Money[] newArray(int size) {
                return new Money[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name so readParcelable can find the CREATOR;
        // writeTypedList omits it, so the reader must pass GoodsBean.CREATOR.
        dest.writeParcelable(this.shop, flags);
        dest.writeString(this.estimateSendTimeText);
        dest.writeTypedList(this.skuList);
        dest.writeList(this.validSkuIds);
        dest.writeParcelable(this.money, flags);
        dest.writeString(this.estimateSendDate);
        // writeValue tags the type and accepts null, keeping all three Boolean states.
        dest.writeValue(this.ifStopSale);
        dest.writeString(this.startSaleTime);
        // Written before distanceNextStatusSeconds though declared after it; parcel order follows
        // these calls, not field order.
        dest.writeString(this.stopSaleTime);
        dest.writeInt(this.distanceNextStatusSeconds);
        dest.writeValue(this.ifCutOrderInAdvance);
        dest.writeString(this.cutOrderInAdvanceBannerText);
        dest.writeString(this.cutOrderInAdvancePopupText);
    }

    /**
     * Leaves every field null or 0 until setters fill it.
     */
    public PrePayBean() {
    }

    protected PrePayBean(Parcel in) {
        // Each read mirrors the write at the same position in writeToParcel.
        this.shop = in.readParcelable(ShopBean.class.getClassLoader());
        this.estimateSendTimeText = in.readString();
        this.skuList = in.createTypedArrayList(GoodsBean.CREATOR);
        // The list exists before readList fills it; if null was written, readList reads a count of
        // -1 and adds nothing, so validSkuIds comes back empty rather than null.
        this.validSkuIds = new ArrayList<Integer>();
        in.readList(this.validSkuIds, Integer.class.getClassLoader());
        this.money = in.readParcelable(PrePayBean.Money.class.getClassLoader());
        this.estimateSendDate = in.readString();
        // readValue returns Object, hence the cast; a written null reads back as null.
        this.ifStopSale = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.startSaleTime = in.readString();
        this.stopSaleTime = in.readString();
        this.distanceNextStatusSeconds = in.readInt();
        this.ifCutOrderInAdvance = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.cutOrderInAdvanceBannerText = in.readString();
        this.cutOrderInAdvancePopupText = in.readString();
    }

    /**
     * Rebuilds beans through the protected Parcel constructor; newArray sizes arrays of this type.
     */
    public static final Parcelable.Creator<PrePayBean> CREATOR = new Parcelable.Creator<PrePayBean>() {
        @Override
        public PrePayBean createFromParcel(Parcel source) {
            return new PrePayBean(source);
        }

        @Override
        public PrePayBean[] newArray(int size) {
            return new PrePayBean[size];
        }
    };
}
