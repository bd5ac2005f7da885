/*
 * Serializable holder for a promotion result: an end-time string and a list of goods entries. The
 * nested CurrentSecondKillGoodsVoList holds one goods item with names, a photo, a saleable flag
 * and several prices. All of these are strings, apart from the flag and an int storehouse code.
 * HomeSecKillAdapter takes a list of these items and displays the name, photo, base unit name,
 * base sale price, base reference price and saleable flag.
 */
package com.bravinex.cxrbusinessclient.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页促销活动限时抢购
 */
public class HomeSecKillBean implements Serializable {

    /**
     * Stored as text; nothing here parses it or compares it with the current time.
     */
    private String endTime;
    /**
     * Stays null until set; nothing here replaces a missing list with an empty one.
     */
    private List<CurrentSecondKillGoodsVoList> currentSecondKillGoodsVoList;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this bean.
     */
    public List<CurrentSecondKillGoodsVoList> getCurrentSecondKillGoodsVoList() {
        return currentSecondKillGoodsVoList;
    }

    public void setCurrentSecondKillGoodsVoList(List<CurrentSecondKillGoodsVoList> currentSecondKillGoodsVoList) {
        this.currentSecondKillGoodsVoList = currentSecondKillGoodsVoList;
    }

    /**
     * This is an inner class rather than a static one, so each instance holds a reference to an
     * enclosing HomeSecKillBean. Creating an instance needs an outer instance, and serializing an
     * item also writes out that outer bean.
     */
    public class CurrentSecondKillGoodsVoList implements Serializable {
        private String secondKillGoodsId;
        private String skuId;
        private String spuName;
        /**
         * Defaults to false. The adapter treats false as not for sale: it shows the overlay and
         * the empty cart icon, and a toast replaces the cart callback.
         */
        private boolean saleable;
        private String photo;
        private String spuDescription;
        /**
         * Prices are strings, so no arithmetic or rounding happens in this class; they reach the
         * screen exactly as they were set.
         */
        private String salePrice;
        private String salePriceYuan;
        private String referencePrice;
        private String referencePriceYuan;
        /**
         * The adapter shows this after a slash next to the price, so a null value is shown as
         * "/null".
         */
        private String baseUnitName;
        private String secondKillStartPrice;
        private String rebateAmount;
        private String commissionAmount;
        private String combineUnitName;

        /**
         * The adapter shows these two base prices. salePriceYuan and referencePriceYuan are not
         * read by HomeSecKillAdapter.
         */
        private String baseSalePriceYuan ;
        /**
         * Shown struck through after a currency sign, as the price the sale price is compared
         * against.
         */
        private String baseReferencePriceYuan ;

        public String getBaseReferencePriceYuan() {
            return baseReferencePriceYuan;
        }

        public void setBaseReferencePriceYuan(String baseReferencePriceYuan) {
            this.baseReferencePriceYuan = baseReferencePriceYuan;
        }

        public String getBaseSalePriceYuan() {
            return baseSalePriceYuan;
        }

        public void setBaseSalePriceYuan(String baseSalePriceYuan) {
            this.baseSalePriceYuan = baseSalePriceYuan;
        }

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

        public String getCombineUnitName() {
            return combineUnitName;
        }

        public void setCombineUnitName(String combineUnitName) {
            this.combineUnitName = combineUnitName;
        }

        public String getRebateAmount() {
            return rebateAmount;
        }

        public void setRebateAmount(String rebateAmount) {
            this.rebateAmount = rebateAmount;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getSecondKillStartPrice() {
            return secondKillStartPrice;
        }

        public void setSecondKillStartPrice(String secondKillStartPrice) {
            this.secondKillStartPrice = secondKillStartPrice;
        }

        public String getBaseUnitName() {
            return baseUnitName;
        }

        public void setBaseUnitName(String baseUnitName) {
            this.baseUnitName = baseUnitName;
        }

        /**
         * Declared among the accessors but behaves like any other field: an int that reads 0 until
         * set.
         */
        private int storehouseCode;

        public int getStorehouseCode() {
            return storehouseCode;
        }

        public void setStorehouseCode(int storehouseCode) {
            this.storehouseCode = storehouseCode;
        }

        /**
         * The adapter reads this twice: once when the row is bound and again when the cart icon is
         * tapped.
         */
        public boolean isSaleable() {
            return saleable;
        }

        public void setSaleable(boolean saleable) {
            this.saleable = saleable;
        }

        public String getSecondKillGoodsId() {
            return secondKillGoodsId;
        }

        public void setSecondKillGoodsId(String secondKillGoodsId) {
            this.secondKillGoodsId = secondKillGoodsId;
        }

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

        /**
         * Passed directly to Glide in the adapter; if the load fails, the default photo
         * placeholder is shown.
         */
        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getSpuDescription() {
            return spuDescription;
        }

        public void setSpuDescription(String spuDescription) {
            this.spuDescription = spuDescription;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getReferencePrice() {
            return referencePrice;
        }

        public void setReferencePrice(String referencePrice) {
            this.referencePrice = referencePrice;
        }
    }
}
