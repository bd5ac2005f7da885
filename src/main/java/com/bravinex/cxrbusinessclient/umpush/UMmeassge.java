package com.bravinex.cxrbusinessclient.umpush;

import java.io.Serializable;

/**
 * A push message as its raw JSON comes from the push service (and from H5 pages' actions): the
 * "extra" part names the page to open (see PushPageNames) and the ids that page needs. Passed on
 * between the push handlers and MainActivity as an Intent extra.
 */
public class UMmeassge implements Serializable {

    private Extra extra;

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public static class Extra implements Serializable {
        /** A PushPageNames page name, or a web address. */
        private String page;
        private String specialActionId;
        private String skuId;
        private String orderId;
        private String refundId;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getSpecialActionId() {
            return specialActionId;
        }

        public void setSpecialActionId(String specialActionId) {
            this.specialActionId = specialActionId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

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
    }
}
