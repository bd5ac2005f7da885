/*
 * Models a shopping cart: a total amount, an ExtraInfo object from AddToShoppingCartBean, a list
 * of products and a separate list of invalid products, both of type Product. Each Product holds a
 * sku id, a quantity and a buy limit, display strings, a checked flag and a list of Labels. Java
 * serialization of a cart also needs the ExtraInfo instance and each Labels element to be
 * Serializable, since both are held as fields.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart.bean;

import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.Labels;
import java.io.Serializable;
import java.util.List;

public class ShoppingCartBean implements Serializable {
    /**
     * A boxed Double, null until set; nothing here derives it from the products' salePriceYuan
     * strings or quantities.
     */
    private Double amount;
    private AddToShoppingCartBean.ExtraInfo extraInfo;
    private List<Product> list;
    /**
     * Both lists share the Product type, so moving an entry between them needs no conversion; each
     * is null until set and returned by reference.
     */
    private List<Product> invalidList;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public AddToShoppingCartBean.ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(AddToShoppingCartBean.ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public List<Product> getList() {
        return list;
    }

    public void setList(List<Product> list) {
        this.list = list;
    }

    public List<Product> getInvalidList() {
        return invalidList;
    }

    public void setInvalidList(List<Product> invalidList) {
        this.invalidList = invalidList;
    }

    public static class Product implements Serializable {
        private String skuId;
        /**
         * num and maxBuyNum are ints that default to 0, and no setter compares them, so keeping
         * num at or below maxBuyNum is up to callers.
         */
        private int num;
        private String spuName;
        private String photo;
        private String specification;
        /**
         * A second specification string alongside specification; the class does not relate the
         * two.
         */
        private String baseUnitSpecification;
        private String salePriceYuan;
        private int maxBuyNum;
        /**
         * False until set, and read through isIfChecked, whereas ToggleCheckedRequest names its
         * matching getter getIfChecked.
         */
        private boolean ifChecked;
        private List<Labels> labels;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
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

        public String getBaseUnitSpecification() {
            return baseUnitSpecification;
        }

        public void setBaseUnitSpecification(String baseUnitSpecification) {
            this.baseUnitSpecification = baseUnitSpecification;
        }

        public String getSalePriceYuan() {
            return salePriceYuan;
        }

        public void setSalePriceYuan(String salePriceYuan) {
            this.salePriceYuan = salePriceYuan;
        }

        public int getMaxBuyNum() {
            return maxBuyNum;
        }

        public void setMaxBuyNum(int maxBuyNum) {
            this.maxBuyNum = maxBuyNum;
        }

        public boolean isIfChecked() {
            return ifChecked;
        }

        public void setIfChecked(boolean ifChecked) {
            this.ifChecked = ifChecked;
        }

        public List<Labels> getLabels() {
            return labels;
        }

        public void setLabels(List<Labels> labels) {
            this.labels = labels;
        }

    }

}
