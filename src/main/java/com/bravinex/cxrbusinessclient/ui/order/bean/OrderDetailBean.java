/*
 * Models one order's detail as flat fields plus two nested Serializable types: TimeInfo for two
 * timestamps and SkuList for each line item. Money fields such as amount, expressFee,
 * redpaperMoney and payMoney are Strings, so this class does no arithmetic or formatting on them.
 * The six boolean flags start false and are read through getIf… getters rather than is… getters.
 * RefundOrderDetailBean reuses SkuList for its own line items, so any change to SkuList's fields
 * changes both models.
 */
package com.bravinex.cxrbusinessclient.ui.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field here or in either nested class makes previously serialized instances fail to
 * deserialize.
 */
public class OrderDetailBean implements Serializable {
    private String orderId;
    private String statusName;
    private String subTitle;
    private String receiver;
    private String address;
    /**
     * Money values are held as text; a caller that sums or compares them must parse them first,
     * and a null or non-numeric value is not caught here.
     */
    private String amount;
    private String expressFee;
    private String redpaperMoney;
    private String payMoney;
    private String payType;
    private String annotation;
    private String estimateSendTimeText;
    /**
     * Each flag defaults to false when never set, so a missing value cannot be told apart from an
     * explicit false.
     */
    private boolean ifPay;
    private boolean ifCanCancel;
    private boolean ifCanConfirm;
    private boolean ifCanRefund;
    private boolean ifAllowOneMoreOrder;
    private boolean ifCustomerService;
    /**
     * Null until setTimeInfo is called, so callers check it before reading either timestamp.
     */
    private TimeInfo timeInfo;
    /**
     * The getter returns the very list passed to the setter, not a copy, so mutating it changes
     * this bean; it is null when never set.
     */
    private List<SkuList> skuList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public String getRedpaperMoney() {
        return redpaperMoney;
    }

    public void setRedpaperMoney(String redpaperMoney) {
        this.redpaperMoney = redpaperMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public String getEstimateSendTimeText() {
        return estimateSendTimeText;
    }

    public void setEstimateSendTimeText(String estimateSendTimeText) {
        this.estimateSendTimeText = estimateSendTimeText;
    }

    /**
     * Named getIfPay rather than isIfPay; under JavaBeans rules a get… accessor still maps to a
     * boolean property named ifPay.
     */
    public boolean getIfPay() {
        return ifPay;
    }

    public void setIfPay(boolean ifPay) {
        this.ifPay = ifPay;
    }

    public boolean getIfCanCancel() {
        return ifCanCancel;
    }

    public void setIfCanCancel(boolean ifCanCancel) {
        this.ifCanCancel = ifCanCancel;
    }

    public boolean getIfCanConfirm() {
        return ifCanConfirm;
    }

    public void setIfCanConfirm(boolean ifCanConfirm) {
        this.ifCanConfirm = ifCanConfirm;
    }

    public boolean getIfCanRefund() {
        return ifCanRefund;
    }

    public void setIfCanRefund(boolean ifCanRefund) {
        this.ifCanRefund = ifCanRefund;
    }

    public boolean getIfAllowOneMoreOrder() {
        return ifAllowOneMoreOrder;
    }

    public void setIfAllowOneMoreOrder(boolean ifAllowOneMoreOrder) {
        this.ifAllowOneMoreOrder = ifAllowOneMoreOrder;
    }

    public boolean getIfCustomerService() {
        return ifCustomerService;
    }

    public void setIfCustomerService(boolean ifCustomerService) {
        this.ifCustomerService = ifCustomerService;
    }

    public TimeInfo getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(TimeInfo timeInfo) {
        this.timeInfo = timeInfo;
    }

    public List<SkuList> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuList> skuList) {
        this.skuList = skuList;
    }

    /**
     * Groups the order's creation time and payment expiry time, both kept as unparsed Strings.
     */
    public static class TimeInfo implements Serializable {
        private String createTime;
        private String payExpiredTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayExpiredTime() {
            return payExpiredTime;
        }

        public void setPayExpiredTime(String payExpiredTime) {
            this.payExpiredTime = payExpiredTime;
        }

    }

    /**
     * One line item of an order; also the element type of RefundOrderDetailBean's sku list.
     */
    public static class SkuList implements Serializable {
        private String skuId;
        private String spuName;
        private String photo;
        private String specification;
        /**
         * Unit price is text, held apart from the integer quantities below.
         */
        private String salePrice;
        /**
         * Counts are primitives that default to 0, and the setters accept any int, so any bound
         * between saleNum, refundNum and outOfStockNumber is up to callers.
         */
        private int saleNum;
        private int refundNum;
        private int outOfStockNumber;
        private String shortWeightTips;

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

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public int getRefundNum() {
            return refundNum;
        }

        public void setRefundNum(int refundNum) {
            this.refundNum = refundNum;
        }

        public int getOutOfStockNumber() {
            return outOfStockNumber;
        }

        public void setOutOfStockNumber(int outOfStockNumber) {
            this.outOfStockNumber = outOfStockNumber;
        }

        public String getShortWeightTips() {
            return shortWeightTips;
        }

        public void setShortWeightTips(String shortWeightTips) {
            this.shortWeightTips = shortWeightTips;
        }

    }

}
