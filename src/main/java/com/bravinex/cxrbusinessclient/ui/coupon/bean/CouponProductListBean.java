package com.bravinex.cxrbusinessclient.ui.coupon.bean;

import com.bravinex.cxrbusinessclient.bean.response.V3.Labels;
import java.io.Serializable;
import java.util.List;

public class CouponProductListBean implements Serializable {
    private int next;
    private List<Records> records;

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

    public static class Records implements Serializable {
        private String skuId;
        private String spuName;
        private String photo;
        private String specification;
        private String baseSalePriceYuan;
        private String baseUnitName;
        private boolean ifShowPrice;
        private boolean saleable;
        private List<Labels> labels;
        private String storehouseCode;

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

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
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

        public boolean isIfShowPrice() {
            return ifShowPrice;
        }

        public void setIfShowPrice(boolean ifShowPrice) {
            this.ifShowPrice = ifShowPrice;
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

    }

}
