/*
 * Models one page of an order list: an int next plus a list of Records, each a summary of a single
 * order entry that also carries a refund id. Records holds display text (status, time, price and
 * its prefix), an item count, a list of picture strings and four boolean flags. Both the outer
 * list and each entry's picture list are held by reference and are null until set.
 */
package com.bravinex.cxrbusinessclient.ui.order.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {
    /**
     * Same name and int type as OrderListRequest.next, so a value read here can be set on a
     * request unchanged; it is 0 when never set.
     */
    private int next;
    /**
     * Returned as stored, so adding or removing records through the getter alters this bean.
     */
    private List<Records> records;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public List<Records> getRecords() {
        return records;
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }

    public static class Records implements Serializable {
        private String orderId;
        private String refundId;
        private String statusName;
        private String orderTime;
        /**
         * Price and its prefix are separate Strings, so a caller showing them together joins them
         * itself.
         */
        private String orderPrice;
        private String pricePrefix;
        /**
         * An int kept apart from pictureList, so nothing here ties skuCount to the number of
         * pictures.
         */
        private int skuCount;
        private List<String> pictureList;
        /**
         * These flags use isIf… getters, unlike the getIf… getters in OrderDetailBean; both forms
         * give the same JavaBeans property names.
         */
        private boolean ifAllowPay;
        private boolean ifAllowReceive;
        private boolean ifAllowOneMoreOrder;
        private boolean ifOutOfStock;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getRefundId() {
            return refundId;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getPricePrefix() {
            return pricePrefix;
        }

        public void setPricePrefix(String pricePrefix) {
            this.pricePrefix = pricePrefix;
        }

        public int getSkuCount() {
            return skuCount;
        }

        public void setSkuCount(int skuCount) {
            this.skuCount = skuCount;
        }

        public List<String> getPictureList() {
            return pictureList;
        }

        public void setPictureList(List<String> pictureList) {
            this.pictureList = pictureList;
        }

        public boolean isIfAllowPay() {
            return ifAllowPay;
        }

        public void setIfAllowPay(boolean ifAllowPay) {
            this.ifAllowPay = ifAllowPay;
        }

        public boolean isIfAllowReceive() {
            return ifAllowReceive;
        }

        public void setIfAllowReceive(boolean ifAllowReceive) {
            this.ifAllowReceive = ifAllowReceive;
        }

        public boolean isIfAllowOneMoreOrder() {
            return ifAllowOneMoreOrder;
        }

        public void setIfAllowOneMoreOrder(boolean ifAllowOneMoreOrder) {
            this.ifAllowOneMoreOrder = ifAllowOneMoreOrder;
        }

        public boolean isIfOutOfStock() {
            return ifOutOfStock;
        }

        public void setIfOutOfStock(boolean ifOutOfStock) {
            this.ifOutOfStock = ifOutOfStock;
        }

    }

}
