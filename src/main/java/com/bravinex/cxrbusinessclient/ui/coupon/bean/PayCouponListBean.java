/*
 * Describes one coupon at payment. It adds to the fields seen in CouponListBean.Records a
 * usability flag, a selection flag, message and reason texts, and ready-made period strings. Each
 * value is stored and returned as given: nothing here works out ifCanUse from the limits or times,
 * and nothing links isSelect to ifCanUse, so keeping them consistent is the caller's task.
 * goodsLimitType is a String here, unlike the int in CouponListBean.Records, so values copied
 * between the two need converting.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.bean;

public class PayCouponListBean {
    /**
     * Sits beside the raw expiry and valid-time strings but is not built from them in this class.
     */
    private String validTimePeriod;

    private boolean ifCanUse;//是否可用
    /**
     * limitCanUseMessage and invalidReason are separate strings. Setting ifCanUse neither fills
     * nor clears either one.
     */
    private String limitCanUseMessage;
    private boolean isSelect;//是否选中

    private String serial;
    private String redpaperId;
    private String redpaperName;
    private String amountYuan;
    private String consumeConditionYuan;
    private String expDate;
    private boolean ifShare;
    private String consumeTime;
    private String annotation;
    private String useLimit;
    private boolean ifAllGoods;//是否适用与全部商品
    private String goodsLimitType;//商品类别
    private String limitStartTime;//限时开始时间
    private String limitEndTime;//限时结束时间
    /**
     * A third time string next to limitStartTime and limitEndTime. Nothing here keeps it in step
     * with them.
     */
    private String limitTimePeriod;//限时时间段
    /**
     * Defaults to false. It is independent of consumeTime.
     */
    private boolean ifConsume;

    /**
     * A plain int with no constants defined in this class, defaulting to 0.
     */
    private int limitBuyType;
    private String expireTime;//有效期
    private String validTime;//时效期

    private String invalidReason;//不可用原因
    private String badgeUrl;//角标路径

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getLimitCanUseMessage() {
        return limitCanUseMessage;
    }

    public void setLimitCanUseMessage(String limitCanUseMessage) {
        this.limitCanUseMessage = limitCanUseMessage;
    }

    public boolean isIfCanUse() {
        return ifCanUse;
    }

    public void setIfCanUse(boolean ifCanUse) {
        this.ifCanUse = ifCanUse;
    }

    /**
     * The field is isSelect, but the accessors are isSelect and setSelect, so JavaBeans-style
     * tools that derive names from accessors see a property called select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    public String getUseLimit() {
        return useLimit;
    }

    public void setUseLimit(String useLimit) {
        this.useLimit = useLimit;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public String getLimitTimePeriod() {
        return limitTimePeriod;
    }

    public void setLimitTimePeriod(String limitTimePeriod) {
        this.limitTimePeriod = limitTimePeriod;
    }

    public String getValidTimePeriod() {
        return validTimePeriod;
    }

    public void setValidTimePeriod(String validTimePeriod) {
        this.validTimePeriod = validTimePeriod;
    }

    public String getGoodsLimitType() {
        return goodsLimitType;
    }

    public void setGoodsLimitType(String goodsLimitType) {
        this.goodsLimitType = goodsLimitType;
    }
}
