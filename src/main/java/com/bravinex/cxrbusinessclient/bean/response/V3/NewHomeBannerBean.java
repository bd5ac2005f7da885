/*
 * Represents one group of home-page banners: a group activity type, a sort order and a list of
 * banners. Each banner carries its own id, image, name, jump address, storehouse code, type,
 * order, virtual flag, SKU id, recommended-goods count and list, colour code, and flash-sale
 * timing. All accessors only read or write fields, and only colorNo starts non-null. Sorting by
 * sequencing or bannerSequencing, and filtering by storehouse code, are not done here, so callers
 * must apply them using these values.
 */
package com.bravinex.cxrbusinessclient.bean.response.V3;

import com.bravinex.cxrbusinessclient.bean.response.ReCommendedProductList;

import java.io.Serializable;
import java.util.List;

public class NewHomeBannerBean implements Serializable {

    /**
     * Fixed stream version id. If it changes, objects serialized under the old value fail to read
     * back with InvalidClassException.
     */
    private static final long serialVersionUID = 2784229933822640685L;

    /**
     * 多个banner 活动类型
     */
    private int activityType;
    /**
     * 排序
     */
    private int sequencing;
    /**
     * banner列表
     */
    private List<NewHomeBannerBean.Banners> banners;

    /**
     * The group-level activity type. Each banner also has its own activityType field, and the two
     * are stored separately and may differ.
     */
    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    /**
     * Primitive, so an unset order reads as 0.
     */
    public int getSequencing() {
        return sequencing;
    }

    public void setSequencing(int sequencing) {
        this.sequencing = sequencing;
    }

    /**
     * Returns the stored list reference, null if never set.
     */
    public List<Banners> getBanners() {
        return banners;
    }

    public void setBanners(List<Banners> banners) {
        this.banners = banners;
    }

    /**
     * Non-static inner class, so each banner references its enclosing group.
     * ReCommendedProductList must also be serializable, or writing throws
     * NotSerializableException.
     */
    public class Banners implements Serializable {
        /**
         * 每个banner广告id
         */
        private int bannerId;
        /**
         * 每个banner 图片
         */
        private String photo;
        /**
         * 每个banner 活动类型
         */
        private int activityType;
        /**
         * 每个banner 活动名称
         */
        private String bannerName;
        /**
         * app跳转地址
         */
        private String appUrl;
        /**
         * 仓库code 判断是否适用当前仓库
         */
        private int storehouseCode;
        /**
         * 每个banner的跳转类型
         */
        private int bannerType;
        /**
         * banner 对应推荐模块顺序
         */
        private int bannerSequencing;
        /**
         * 是否虚拟banner
         */
        private boolean ifVitual;
        /**
         * sku 商品id
         */
        private String skuId;
        /**
         * 推荐商品数量
         */
        private int recommendGoodsNum;
        /**
         * Starts as an empty string, so getColorNo returns non-null unless it is explicitly set to
         * null.
         */
        private String colorNo = "";
        /**
         * Holds ReCommendedProductList entries as received. Nothing here checks this list's size
         * against recommendGoodsNum.
         */
        private List<ReCommendedProductList> bannerGoodsInfoList;
        /**
         * 秒杀活动banner 截止时间
         */
        private String orderEndTime;
        /**
         * 停售分钟数
         */
        private String stopSaleMinutes;

        /**
         * Stored independently of bannerGoodsInfoList, so it can differ from that list's actual
         * size.
         */
        public int getRecommendGoodsNum() {
            return recommendGoodsNum;
        }

        public void setRecommendGoodsNum(int recommendGoodsNum) {
            this.recommendGoodsNum = recommendGoodsNum;
        }

        public String getColorNo() {
            return colorNo;
        }

        public void setColorNo(String colorNo) {
            this.colorNo = colorNo;
        }

        /**
         * The SKU id is kept as a String here, while storehouseCode is an int.
         */
        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public List<ReCommendedProductList> getBannerGoodsInfoList() {
            return bannerGoodsInfoList;
        }

        public void setBannerGoodsInfoList(List<ReCommendedProductList> bannerGoodsInfoList) {
            this.bannerGoodsInfoList = bannerGoodsInfoList;
        }

        public int getBannerId() {
            return bannerId;
        }

        public void setBannerId(int bannerId) {
            this.bannerId = bannerId;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public int getBannerType() {
            return bannerType;
        }

        public void setBannerType(int bannerType) {
            this.bannerType = bannerType;
        }

        public String getBannerName() {
            return bannerName;
        }

        public void setBannerName(String bannerName) {
            this.bannerName = bannerName;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        /**
         * Primitive int, so a missing code reads as 0 rather than null.
         */
        public int getStorehouseCode() {
            return storehouseCode;
        }

        public void setStorehouseCode(int storehouseCode) {
            this.storehouseCode = storehouseCode;
        }

        public int getBannerSequencing() {
            return bannerSequencing;
        }

        public void setBannerSequencing(int bannerSequencing) {
            this.bannerSequencing = bannerSequencing;
        }

        /**
         * Primitive, so it reads false when unset.
         */
        public boolean isIfVitual() {
            return ifVitual;
        }

        public void setIfVitual(boolean ifVitual) {
            this.ifVitual = ifVitual;
        }

        public String getOrderEndTime() {
            return orderEndTime;
        }

        public void setOrderEndTime(String orderEndTime) {
            this.orderEndTime = orderEndTime;
        }

        /**
         * Minutes kept as text, e.g. "30". Integer.parseInt turns it into a number but throws
         * NumberFormatException on null or non-numeric text.
         */
        public String getStopSaleMinutes() {
            return stopSaleMinutes;
        }

        public void setStopSaleMinutes(String stopSaleMinutes) {
            this.stopSaleMinutes = stopSaleMinutes;
        }
    }
}
