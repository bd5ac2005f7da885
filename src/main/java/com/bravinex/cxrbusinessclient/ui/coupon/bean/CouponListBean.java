/*
 * Holds one page of coupon entries together with the paging figures kept alongside them: total,
 * size, current, pages, searchCount and next. Each element of records is a Records object
 * describing one coupon. The fields ending in Yuan and all the time fields are Strings, so any
 * parsing or formatting falls to whoever reads them. Unset primitive fields read as 0 or false,
 * while records stays null, so a page with no entries and a missing list are different states.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.bean;

import java.util.List;

public class CouponListBean {

    private int next;
    /**
     * Null until setRecords is called. getRecords returns this same reference, so edits through it
     * change this bean.
     */
    private List<Records> records;
    /**
     * total, size, current and pages are primitive ints, so a value that was never set reads as 0
     * and cannot be told apart from a real 0.
     */
    private int total;
    private int size;
    private int current;
    /**
     * A primitive boolean, so it is false until set.
     */
    private boolean searchCount;
    private int pages;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * One coupon entry. Its fields overlap PayCouponListBean, but goodsLimitType is an int here
     * and a String there. It also has no selection, usability or invalid-reason fields.
     */
    public static class Records {
        private String serial;
        private String redpaperId;
        private String redpaperName;
        /**
         * Kept as text, so no rounding happens in this class. Parse it before comparing or adding
         * amounts.
         */
        private String amountYuan;
        private String consumeConditionYuan;
        /**
         * expDate, expireTime and validTime are three separate strings, and none of them is
         * derived from another here.
         */
        private String expDate;
        private boolean ifShare;//是否转赠
        private String consumeTime;
        private String annotation;
        private String useLimit;
        private boolean ifAllGoods;
        private int goodsLimitType;
        private String expireTime;//有效期
        private String validTime;//时效期
        /**
         * An int, so 0 is both the default and an explicitly set zero.
         */
        private int validDayNum;
        /**
         * Stored independently of validDayNum. Nothing here computes an end from the start plus
         * the day count.
         */
        private String validStartTime;
        /**
         * limitStartTime and limitEndTime are separate strings, and nothing here checks that the
         * start comes before the end.
         */
        private String limitStartTime;
        private String limitEndTime;
        /**
         * Defaults to false. It is not tied to consumeTime, so one can be set without the other.
         */
        private boolean ifConsume;
        /**
         * A plain int with no constants defined in this class, defaulting to 0.
         */
        private int limitBuyType;
        private String badgeUrl;//角标路径

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public int getValidDayNum() {
            return validDayNum;
        }

        public void setValidDayNum(int validDayNum) {
            this.validDayNum = validDayNum;
        }

        public String getValidStartTime() {
            return validStartTime;
        }

        public void setValidStartTime(String validStartTime) {
            this.validStartTime = validStartTime;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        public int getGoodsLimitType() {
            return goodsLimitType;
        }

        public void setGoodsLimitType(int goodsLimitType) {
            this.goodsLimitType = goodsLimitType;
        }

        public String getConsumeTime() {
            return consumeTime;
        }

        public void setConsumeTime(String consumeTime) {
            this.consumeTime = consumeTime;
        }

        public String getAnnotation() {
            return annotation;
        }

        public void setAnnotation(String annotation) {
            this.annotation = annotation;
        }

        public boolean isIfShare() {
            return ifShare;
        }

        public void setIfShare(boolean ifShare) {
            this.ifShare = ifShare;
        }

        public String getUseLimit() {
            return useLimit;
        }

        public void setUseLimit(String useLimit) {
            this.useLimit = useLimit;
        }

        public boolean isIfAllGoods() {
            return ifAllGoods;
        }

        public void setIfAllGoods(boolean ifAllGoods) {
            this.ifAllGoods = ifAllGoods;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public String getRedpaperId() {
            return redpaperId;
        }

        public void setRedpaperId(String redpaperId) {
            this.redpaperId = redpaperId;
        }

        public String getRedpaperName() {
            return redpaperName;
        }

        public void setRedpaperName(String redpaperName) {
            this.redpaperName = redpaperName;
        }

        public String getAmountYuan() {
            return amountYuan;
        }

        public void setAmountYuan(String amountYuan) {
            this.amountYuan = amountYuan;
        }

        public String getConsumeConditionYuan() {
            return consumeConditionYuan;
        }

        public void setConsumeConditionYuan(String consumeConditionYuan) {
            this.consumeConditionYuan = consumeConditionYuan;
        }

        public String getExpDate() {
            return expDate;
        }

        public void setExpDate(String expDate) {
            this.expDate = expDate;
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

        public boolean isIfConsume() {
            return ifConsume;
        }

        public void setIfConsume(boolean ifConsume) {
            this.ifConsume = ifConsume;
        }

        public int getLimitBuyType() {
            return limitBuyType;
        }

        public void setLimitBuyType(int limitBuyType) {
            this.limitBuyType = limitBuyType;
        }

        public String getBadgeUrl() {
            return badgeUrl;
        }

        public void setBadgeUrl(String badgeUrl) {
            this.badgeUrl = badgeUrl;
        }
    }
}
