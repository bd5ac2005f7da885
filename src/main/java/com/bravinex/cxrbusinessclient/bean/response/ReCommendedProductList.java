/*
 * Describes one recommended product in a listing. It holds a show-price flag, prices, the unit and
 * specification, storehouse and sku, name and photos, sales and stock counts, rebate and
 * commission amounts, labels and seckill start prices. Nearly every value is a string, counts and
 * prices included, so the bean stores whatever text it was given and leaves formatting and
 * conversion to its readers. Prices appear both in a yuan or plain form and in a Db form, each in
 * its own field with no link between them. The nested CoverPictureLsts holds cover picture data: a
 * photo, a name and id, a type, and red, green and blue colour parts.
 */
package com.bravinex.cxrbusinessclient.bean.response;

import com.bravinex.cxrbusinessclient.bean.response.V3.Labels;

import java.io.Serializable;
import java.util.List;

public class ReCommendedProductList implements Serializable{
    /**
     * A primitive flag read through isIfShowPrice; a fresh bean returns false until the setter is
     * called.
     */
    private boolean ifShowPrice;
    /**
     * The reference price, sale price and unit name are free text; nothing here checks that a
     * price string is numeric.
     */
    private String baseReferencePriceYuan;

    public boolean isIfShowPrice() {
        return ifShowPrice;
    }

    public void setIfShowPrice(boolean ifShowPrice) {
        this.ifShowPrice = ifShowPrice;
    }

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

    public String getBaseUnitName() {
        return baseUnitName;
    }

    public void setBaseUnitName(String baseUnitName) {
        this.baseUnitName = baseUnitName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**
     * Declared after their accessors; Java resolves fields regardless of order, so these back the
     * getters above.
     */
    private String baseSalePriceYuan;
    private String baseUnitName;
    private String specification;

    /**
     * Held as a string here, while other beans in the app store the storehouse code as an int, so
     * comparing across them needs a conversion.
     */
    private String storehouseCode;
    private String skuId;
    private String spuName;
    private String photo;
    /**
     * A second photo string kept beside photo; the two are set separately, and either is null if
     * it was never set.
     */
    private String photoOblate;
    /**
     * Sale count and stock are strings, so a count of 120 arrives as the text "120" and must be
     * parsed before any arithmetic.
     */
    private String saleNumber;
    private String goodsStock;
    private String rebateAmount;
    private String commissionAmount;
    /**
     * Labels from the V3 response package; getLabels returns the stored list object itself, so
     * changes made to that list show in this bean.
     */
    private List<Labels> labels;

    /**
     * These Db price strings sit beside the yuan forms above; nothing keeps the two in step, so
     * updating one leaves the other unchanged.
     */
    private String referencePriceDb;
    private String salePriceDb;
    /**
     * A primitive boolean, false until setSaleable(true) is called.
     */
    private boolean saleable;
    /**
     * The seckill start price in both forms, again stored as strings with no parsing.
     */
    private String secondKillStartPrice;
    private String secondKillStartPriceDb;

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

    public List<Labels> getLabels() {
        return labels;
    }

    public void setLabels(List<Labels> labels) {
        this.labels = labels;
    }

    public String getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(String storehouseCode) {
        this.storehouseCode = storehouseCode;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoOblate() {
        return photoOblate;
    }

    public void setPhotoOblate(String photoOblate) {
        this.photoOblate = photoOblate;
    }

    public String getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(String saleNumber) {
        this.saleNumber = saleNumber;
    }

    public String getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(String goodsStock) {
        this.goodsStock = goodsStock;
    }

    public boolean isSaleable() {
        return saleable;
    }

    public void setSaleable(boolean saleable) {
        this.saleable = saleable;
    }

    public String getSalePriceDb() {
        return salePriceDb;
    }

    public void setSalePriceDb(String salePriceDb) {
        this.salePriceDb = salePriceDb;
    }

    public String getReferencePriceDb() {
        return referencePriceDb;
    }

    public void setReferencePriceDb(String referencePriceDb) {
        this.referencePriceDb = referencePriceDb;
    }

    public String getSecondKillStartPrice() {
        return secondKillStartPrice;
    }

    public void setSecondKillStartPrice(String secondKillStartPrice) {
        this.secondKillStartPrice = secondKillStartPrice;
    }

    public String getSecondKillStartPriceDb() {
        return secondKillStartPriceDb;
    }

    public void setSecondKillStartPriceDb(String secondKillStartPriceDb) {
        this.secondKillStartPriceDb = secondKillStartPriceDb;
    }


    /**
     * A static nested, serializable cover picture record: a photo, an annotation, red, green and
     * blue colour parts as ints, a picture type and id, a name and a delete flag.
     */
    public static class CoverPictureLsts implements Serializable {
        /**
         * Starts as an empty string rather than null, so getPhoto returns a non-null value until
         * setPhoto is given null.
         */
        private String photo = "";
        private String annotation;
        /**
         * The colour parts are plain ints with no range check, so a value outside 0 to 255 is
         * stored as given.
         */
        private int colorG;
        private int colorR;
        private int colorB;
        private int pictureType;
        private int coverPictureId;
        private String coverPictureName;
        /**
         * A primitive boolean, false unless set.
         */
        private boolean ifDelete;

        public int getCoverPictureId() {
            return coverPictureId;
        }

        public void setCoverPictureId(int coverPictureId) {
            this.coverPictureId = coverPictureId;
        }

        public String getCoverPictureName() {
            return coverPictureName;
        }

        public void setCoverPictureName(String coverPictureName) {
            this.coverPictureName = coverPictureName;
        }

        public int getPictureType() {
            return pictureType;
        }

        public void setPictureType(int pictureType) {
            this.pictureType = pictureType;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public boolean isIfDelete() {
            return ifDelete;
        }

        public void setIfDelete(boolean ifDelete) {
            this.ifDelete = ifDelete;
        }

        public String getAnnotation() {
            return annotation;
        }

        public void setAnnotation(String annotation) {
            this.annotation = annotation;
        }

        public int getColorR() {
            return colorR;
        }

        public void setColorR(int colorR) {
            this.colorR = colorR;
        }

        public int getColorG() {
            return colorG;
        }

        public void setColorG(int colorG) {
            this.colorG = colorG;
        }

        public int getColorB() {
            return colorB;
        }

        public void setColorB(int colorB) {
            this.colorB = colorB;
        }

    }
}
