/*
 * Holds one top-level coupon category: its code, its display name, the second-level categories
 * under it and a selection flag. The nested RedPaperMiddleTypeList pairs a second-level code with
 * its name. The object only stores values, and nothing here checks or links the codes.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.bean;

import java.util.List;

public class CouponClassIfyTabListBean {
    private String bigTypeCode;
    private String bigTypeName;
    /**
     * Null until setRedPaperMiddleTypeList is called. The getter returns this stored reference, so
     * changes made through it change this bean.
     */
    private List<RedPaperMiddleTypeList> redPaperMiddleTypeList;
    /**
     * The selection state lives on each category object and defaults to false. setSelect only
     * writes this one object, so keeping a single tab selected is up to callers.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getBigTypeCode() {
        return bigTypeCode;
    }

    public void setBigTypeCode(String bigTypeCode) {
        this.bigTypeCode = bigTypeCode;
    }

    public String getBigTypeName() {
        return bigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        this.bigTypeName = bigTypeName;
    }

    public List<RedPaperMiddleTypeList> getRedPaperMiddleTypeList() {
        return redPaperMiddleTypeList;
    }

    public void setRedPaperMiddleTypeList(List<RedPaperMiddleTypeList> redPaperMiddleTypeList) {
        this.redPaperMiddleTypeList = redPaperMiddleTypeList;
    }

    /**
     * Second-level entry with a code and a name. It holds no reference back to its parent
     * category.
     */
    public static class RedPaperMiddleTypeList {
        private String middleTypeCode;
        private String middleTypeName;

        public String getMiddleTypeCode() {
            return middleTypeCode;
        }

        public void setMiddleTypeCode(String middleTypeCode) {
            this.middleTypeCode = middleTypeCode;
        }

        public String getMiddleTypeName() {
            return middleTypeName;
        }

        public void setMiddleTypeName(String middleTypeName) {
            this.middleTypeName = middleTypeName;
        }
    }
}
