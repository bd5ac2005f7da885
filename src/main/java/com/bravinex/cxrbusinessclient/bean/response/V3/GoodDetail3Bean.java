/*
 * Holds a product detail response: identifiers, name, description, image lists, pickup and service
 * text, and display flags. It also holds a list of per-SKU entries with prices, stock, sale state,
 * a flash-sale window and labels. Every accessor stores or returns its field as is, and prices and
 * times stay strings, so any arithmetic or date comparison is left to the caller. Wrapper fields
 * (Integer, Boolean) stay null when absent, while primitive fields fall back to 0 or false.
 */
package com.bravinex.cxrbusinessclient.bean.response.V3;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class GoodDetail3Bean implements Serializable {

    /**
     * Starts as an empty string, so getDetail returns non-null until a caller explicitly sets
     * null.
     */
    private String detail = "";
    /**
     * 商品ID
     */
    private int spuId;
    /*
        商品名称
     */
    private String spuName;
    /**
     * 商品描述
     */
    private String spuDescription;
    /**
     * 商品图片
     */
    private List<String> photo;
    /**
     * 详情图
     */
    private List<String> detailPhotoList;
    /**
     * 提货时长
     */
    private String estimatePickTime;
    /**
     * 提供服务
     */
    private String provideService;
    /**
     * 是否显示价格
     */
    private boolean ifShowPrice;
    /**
     * sku字段相关
     */
    private List<SkuList> skuList;
    /**
     * 虚拟商品id
     */
    private Integer shopSpuId;
    /**
     * 是否直采商品(查看原产地按钮) true 是
     */
    private Boolean ifHaveQualityInspection;
    /**
     * 是否直采商品(查看报告按钮) true 是
     */
    private Boolean ifChecklist;

    /**
     * Returns the raw Boolean, which is null when never set; unboxing that into a boolean throws
     * NullPointerException.
     */
    public Boolean getIfHaveQualityInspection() {
        return ifHaveQualityInspection;
    }

    public void setIfHaveQualityInspection(Boolean ifHaveQualityInspection) {
        this.ifHaveQualityInspection = ifHaveQualityInspection;
    }

    /**
     * Can also be null, with the same unboxing risk as getIfHaveQualityInspection.
     */
    public Boolean getIfChecklist() {
        return ifChecklist;
    }

    public void setIfChecklist(Boolean ifChecklist) {
        this.ifChecklist = ifChecklist;
    }

    /**
     * Null when unset, whereas getSpuId returns 0 in that case.
     */
    public Integer getShopSpuId() {
        return shopSpuId;
    }

    public void setShopSpuId(Integer shopSpuId) {
        this.shopSpuId = shopSpuId;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getSpuDescription() {
        return spuDescription;
    }

    public void setSpuDescription(String spuDescription) {
        this.spuDescription = spuDescription;
    }

    /**
     * Returns the stored list itself, null if never set; no copy is made, so edits through it
     * change this bean.
     */
    public List<String> getPhoto() {
        return photo;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }

    public List<String> getDetailPhotoList() {
        return detailPhotoList;
    }

    public void setDetailPhotoList(List<String> detailPhotoList) {
        this.detailPhotoList = detailPhotoList;
    }

    public String getEstimatePickTime() {
        return estimatePickTime;
    }

    public void setEstimatePickTime(String estimatePickTime) {
        this.estimatePickTime = estimatePickTime;
    }

    public String getProvideService() {
        return provideService;
    }

    public void setProvideService(String provideService) {
        this.provideService = provideService;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Primitive, so a value that was never set reads as false.
     */
    public boolean isIfShowPrice() {
        return ifShowPrice;
    }

    public void setIfShowPrice(boolean ifShowPrice) {
        this.ifShowPrice = ifShowPrice;
    }

    /**
     * Each entry is a non-static SkuList, so building one in code needs an outer instance:
     * outer.new SkuList().
     */
    public List<SkuList> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuList> skuList) {
        this.skuList = skuList;
    }

    /**
     * Describes one purchasable variant. skuId and ifSelect are wrappers and may be null, while
     * stockNum, saleable and ifSeckill default to 0 or false.
     */
    public class SkuList implements Serializable{
        /**
         * skuId
         */
        private Integer skuId;
        /**
         * 基本单位购买数量
         */
        private String baseUnitWithNum;
        /**
         * 基本单位规格
         */
        private String baseUnitSpecification;
        /**
         * 销售价
         */
        private String salePriceYuan;
        /**
         * 基准价
         */
        private String referencePriceYuan;
        /**
         * 规格
         */
        private String specification;
        /**
         * 是否选中
         */
        private Boolean ifSelect;
        /**
         * 库存数量
         */
        private int stockNum;
        /**
         * 是否可售 true 可售
         */
        private boolean saleable;
        /**
         * 是否是秒杀 true 是
         */
        private boolean ifSeckill;
        /**
         * 秒杀活动开始时间
         */
        private String seckillStartTime;
        /**
         * 秒杀活动结束时间
         */
        private String seckillEndTime;
        /**
         * 标签
         */
        private List<Labels> labels;

        public String getBaseUnitWithNum() {
            return baseUnitWithNum;
        }

        public void setBaseUnitWithNum(String baseUnitWithNum) {
            this.baseUnitWithNum = baseUnitWithNum;
        }

        public Integer getSkuId() {
            return skuId;
        }

        public void setSkuId(Integer skuId) {
            this.skuId = skuId;
        }

        /**
         * Null when unset; auto-unboxing it in a condition throws NullPointerException.
         */
        public Boolean getIfSelect() {
            return ifSelect;
        }

        public void setIfSelect(Boolean ifSelect) {
            this.ifSelect = ifSelect;
        }

        /**
         * Returns 0 both when stock is truly zero and when no value was set; the two cases cannot
         * be told apart here.
         */
        public int getStockNum() {
            return stockNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        public boolean isSaleable() {
            return saleable;
        }

        public void setSaleable(boolean saleable) {
            this.saleable = saleable;
        }

        public List<Labels> getLabels() {
            return labels;
        }

        public void setLabels(List<Labels> labels) {
            this.labels = labels;
        }

        /**
         * Price in yuan kept as received text, e.g. "12.50". It must be parsed before any numeric
         * comparison with referencePriceYuan.
         */
        public String getSalePriceYuan() {
            return salePriceYuan;
        }

        public void setSalePriceYuan(String salePriceYuan) {
            this.salePriceYuan = salePriceYuan;
        }

        public String getReferencePriceYuan() {
            return referencePriceYuan;
        }

        public void setReferencePriceYuan(String referencePriceYuan) {
            this.referencePriceYuan = referencePriceYuan;
        }

        /**
         * False unless set. The seckill start and end strings are stored independently and are not
         * checked against this flag or each other.
         */
        public boolean isIfSeckill() {
            return ifSeckill;
        }

        public void setIfSeckill(boolean ifSeckill) {
            this.ifSeckill = ifSeckill;
        }

        /**
         * Text as received; no date format is parsed or enforced here.
         */
        public String getSeckillStartTime() {
            return seckillStartTime;
        }

        public void setSeckillStartTime(String seckillStartTime) {
            this.seckillStartTime = seckillStartTime;
        }

        public String getSeckillEndTime() {
            return seckillEndTime;
        }

        public void setSeckillEndTime(String seckillEndTime) {
            this.seckillEndTime = seckillEndTime;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getBaseUnitSpecification() {
            return baseUnitSpecification;
        }

        public void setBaseUnitSpecification(String baseUnitSpecification) {
            this.baseUnitSpecification = baseUnitSpecification;
        }
    }
}
