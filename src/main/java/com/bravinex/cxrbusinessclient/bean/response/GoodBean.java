/*
 * A product bean: SPU id and name, photo, specification, price range text, saleable and show-price
 * flags, labels, and a list of SkuList variants. Each SkuList holds its own id, specification,
 * base-unit texts, saleable and show-price flags and labels. The SPU-level and SKU-level flags are
 * separate fields; neither is derived from the other here.
 */
package com.bravinex.cxrbusinessclient.bean.response;

import com.bravinex.cxrbusinessclient.bean.response.V3.Labels;
import java.io.Serializable;
import java.util.List;

public class GoodBean implements Serializable {
    /**
     * A primitive int, so it is 0 when absent.
     */
    private int spuId;
    private String spuName;
    private String photo;
    private String specification;
    /**
     * Kept as display text, with no numeric price fields.
     */
    private String priceRange;
    /**
     * A primitive boolean, so a missing value reads as false.
     */
    private boolean saleable;
    private boolean ifShowPrice;
    /**
     * Null when absent, so callers that iterate it must check first.
     */
    private List<Labels> labels;
    /**
     * Null when absent, and empty when the data gives an empty list.
     */
    private List<SkuList> skuList;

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

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    /**
     * Uses the get prefix, while SkuList's matching getter is isSaleable.
     */
    public boolean getSaleable() {
        return saleable;
    }

    public void setSaleable(boolean saleable) {
        this.saleable = saleable;
    }

    public boolean isIfShowPrice() {
        return ifShowPrice;
    }

    public void setIfShowPrice(boolean ifShowPrice) {
        this.ifShowPrice = ifShowPrice;
    }

    public List<Labels> getLabels() {
        return labels;
    }

    public void setLabels(List<Labels> labels) {
        this.labels = labels;
    }

    public List<SkuList> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuList> skuList) {
        this.skuList = skuList;
    }

    /**
     * A static nested class, so variants can be built without a GoodBean instance.
     */
    public static class SkuList implements Serializable {
        /**
         * An Integer here, while AddToShoppingCartRequest takes skuId as a String, so the value
         * has to be converted, e.g. 42 to "42".
         */
        private Integer skuId;
        private String specification;
        /**
         * Two separate text fields for the base unit, stored as given.
         */
        private String baseUnitSpecification;
        private String baseUnitWithNum;
        /**
         * A primitive boolean, so a missing value reads as false.
         */
        private boolean saleable;
        private boolean ifShowPrice;
        /**
         * Null when absent, separate from the SPU-level labels.
         */
        private List<Labels> labels;

        public Integer getSkuId() {
            return skuId;
        }

        public void setSkuId(Integer skuId) {
            this.skuId = skuId;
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

        public String getBaseUnitWithNum() {
            return baseUnitWithNum;
        }

        public void setBaseUnitWithNum(String baseUnitWithNum) {
            this.baseUnitWithNum = baseUnitWithNum;
        }

        public boolean isSaleable() {
            return saleable;
        }

        public void setSaleable(boolean saleable) {
            this.saleable = saleable;
        }

        public boolean isIfShowPrice() {
            return ifShowPrice;
        }

        public void setIfShowPrice(boolean ifShowPrice) {
            this.ifShowPrice = ifShowPrice;
        }

        public List<Labels> getLabels() {
            return labels;
        }

        public void setLabels(List<Labels> labels) {
            this.labels = labels;
        }

    }

}
