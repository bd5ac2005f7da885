/*
 * Holds a batch of coupons for display: a reminder flag, three image strings and the redpapers
 * list of Redpapers entries. CouponDialog passes getRedpapers() straight to RedPacketHomeAdapter,
 * so this list is what that dialog's RecyclerView shows. The nested Redpapers class implements
 * Serializable and the outer RedPacketList does not. Several ids and amounts use different Java
 * types here than in the other coupon beans.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.bean;

import java.io.Serializable;
import java.util.List;

public class RedPacketList {

    /**
     * A primitive boolean, so an absent value reads as false.
     */
    private boolean needRemindV2;
    /**
     * Null until setRedpapers is called. CouponDialog.onCreate hands this exact reference to its
     * adapter.
     */
    private List<Redpapers> redpapers;
    /**
     * headImage, middleImage and bottomImage are plain strings. Nothing in this class loads or
     * checks them.
     */
    private String headImage;
    private String middleImage;
    private String bottomImage;

    public boolean isNeedRemindV2() {
        return needRemindV2;
    }

    public void setNeedRemindV2(boolean needRemindV2) {
        this.needRemindV2 = needRemindV2;
    }

    public List<Redpapers> getRedpapers() {
        return redpapers;
    }

    public void setRedpapers(List<Redpapers> redpapers) {
        this.redpapers = redpapers;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getMiddleImage() {
        return middleImage;
    }

    public void setMiddleImage(String middleImage) {
        this.middleImage = middleImage;
    }

    public String getBottomImage() {
        return bottomImage;
    }

    public void setBottomImage(String bottomImage) {
        this.bottomImage = bottomImage;
    }

    /**
     * Implements Serializable without an explicit serialVersionUID, so the JVM computes one from
     * the class structure, and adding, removing or retyping fields changes it.
     */
    public static class Redpapers implements Serializable {

        private int redpaperType;
        private int activitiesId;
        /**
         * Its accessors are getConsumTime and setConsumTime, matching this field name, while the
         * other coupon beans use consumeTime.
         */
        private String consumTime;
        private String annotation;
        private String orderOrginId;
        private String orderSaleId;
        private boolean ifConsume;
        private boolean ifShare;
        private String limitStartTime;
        private String limitEndTime;
        /**
         * Defaults to false. It is stored per entry, separately from needRemindV2 on the outer
         * object.
         */
        private boolean ifRemind;
        private boolean ifAllGoods;
        private int limitBuyType;
        private String redpaperName;
        /**
         * serial and redpaperId are ints here, while CouponListBean.Records and PayCouponListBean
         * hold them as Strings, so copying between these types needs a conversion.
         */
        private int serial;
        private int redpaperId;
        /**
         * A field named getDate produces the accessor name getGetDate under the getter naming
         * pattern used throughout.
         */
        private String getDate;
        private String expDate;
        private String consumeConditionYuan;
        /**
         * Kept as text, like consumeConditionYuan, so no numeric parsing happens in this class.
         */
        private String amountYuan;
        private int merchantId;
        /**
         * An int defaulting to 0. This class defines no constants for it.
         */
        private int viewType;
        private String imageUrl;
        private String validEndTime;//到期时间
        private String title;//红包标题

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValidEndTime() {
            return validEndTime;
        }

        public void setValidEndTime(String validEndTime) {
            this.validEndTime = validEndTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getMerchantId() {
            return merchantId;
        }

        /**
         * Writes merchantId, the same field getMerchantId reads. The class has no setMerchantId.
         */
        public void setMemberId(int merchantId) {
            this.merchantId = merchantId;
        }

        public int getActivitiesId() {
            return activitiesId;
        }

        public void setActivitiesId(int activitiesId) {
            this.activitiesId = activitiesId;
        }

        public int getRedpaperType() {
            return redpaperType;
        }

        public void setRedpaperType(int redpaperType) {
            this.redpaperType = redpaperType;
        }

        public String getConsumTime() {
            return consumTime;
        }

        public void setConsumTime(String consumTime) {
            this.consumTime = consumTime;
        }

        public String getAnnotation() {
            return annotation;
        }

        public void setAnnotation(String annotation) {
            this.annotation = annotation;
        }

        public String getOrderOrginId() {
            return orderOrginId;
        }

        public void setOrderOrginId(String orderOrginId) {
            this.orderOrginId = orderOrginId;
        }

        public String getOrderSaleId() {
            return orderSaleId;
        }

        public void setOrderSaleId(String orderSaleId) {
            this.orderSaleId = orderSaleId;
        }

        public boolean isIfConsume() {
            return ifConsume;
        }

        public void setIfConsume(boolean ifConsume) {
            this.ifConsume = ifConsume;
        }

        public boolean isIfShare() {
            return ifShare;
        }

        public void setIfShare(boolean ifShare) {
            this.ifShare = ifShare;
        }

        public String getLimitStartTime() {
            return limitStartTime;
        }

        public void setLimitStartTime(String limitStartTime) {
            this.limitStartTime = limitStartTime;
        }

        public String getLimitEndTime() {
            return limitEndTime;
        }

        public void setLimitEndTime(String limitEndTime) {
            this.limitEndTime = limitEndTime;
        }

        public boolean isIfRemind() {
            return ifRemind;
        }

        public void setIfRemind(boolean ifRemind) {
            this.ifRemind = ifRemind;
        }

        public boolean isIfAllGoods() {
            return ifAllGoods;
        }

        public void setIfAllGoods(boolean ifAllGoods) {
            this.ifAllGoods = ifAllGoods;
        }

        public int getLimitBuyType() {
            return limitBuyType;
        }

        public void setLimitBuyType(int limitBuyType) {
            this.limitBuyType = limitBuyType;
        }

        public String getRedpaperName() {
            return redpaperName;
        }

        public void setRedpaperName(String redpaperName) {
            this.redpaperName = redpaperName;
        }

        public int getSerial() {
            return serial;
        }

        public void setSerial(int serial) {
            this.serial = serial;
        }

        public int getRedpaperId() {
            return redpaperId;
        }

        public void setRedpaperId(int redpaperId) {
            this.redpaperId = redpaperId;
        }

        public String getGetDate() {
            return getDate;
        }

        public void setGetDate(String getDate) {
            this.getDate = getDate;
        }

        public String getExpDate() {
            return expDate;
        }

        public void setExpDate(String expDate) {
            this.expDate = expDate;
        }

        public String getConsumeConditionYuan() {
            return consumeConditionYuan;
        }

        public void setConsumeConditionYuan(String consumeConditionYuan) {
            this.consumeConditionYuan = consumeConditionYuan;
        }

        public String getAmountYuan() {
            return amountYuan;
        }

        public void setAmountYuan(String amountYuan) {
            this.amountYuan = amountYuan;
        }
    }
}
