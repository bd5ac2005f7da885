/*
 * Serializable payment response holding an orderId, an alipayData string, a WxData block and an
 * Order, where the Order groups a payOrderId with a list of orderIds. The nested types are plain
 * holders, and every getter returns the stored reference, so the list inside Order is shared with
 * whoever set it.
 */
package com.bravinex.cxrbusinessclient.ui.buy.bean;

import java.io.Serializable;
import java.util.List;

public class PayOrderBean implements Serializable {
    private String orderId;
    private String alipayData;
    private WxData wxData;
    /**
     * Separate from the top-level orderId. Order carries its own payOrderId plus a list, so one
     * response can name several order ids besides orderId.
     */
    private Order order;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAlipayData() {
        return alipayData;
    }

    public void setAlipayData(String alipayData) {
        this.alipayData = alipayData;
    }

    public WxData getWxData() {
        return wxData;
    }

    public void setWxData(WxData wxData) {
        this.wxData = wxData;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Null until setOrder runs. A call such as getOrder().getOrderIds().size() needs both the
     * Order and its list to be non-null.
     */
    public static class Order implements Serializable {
        private String payOrderId;
        private List<String> orderIds;

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public List<String> getOrderIds() {
            return orderIds;
        }

        public void setOrderIds(List<String> orderIds) {
            this.orderIds = orderIds;
        }

    }

    /**
     * Seven strings kept exactly as received. timeStamp is a String, not a number, so no parsing
     * happens here and any conversion is left to the reader.
     */
    public static class WxData implements Serializable {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        /**
         * Stored as text only; nothing in this class computes it or compares it with the other
         * fields.
         */
        private String sign;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

    }

}
