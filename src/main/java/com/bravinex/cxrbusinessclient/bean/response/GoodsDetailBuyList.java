/*
 * Serializable response holder for a list of Records, where each record pairs an int buyerCount
 * with a list of photo path strings. The getters return the stored lists themselves, so changing a
 * returned list also changes this object.
 */
package com.bravinex.cxrbusinessclient.bean.response;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailBuyList implements Serializable {
    /**
     * Null until setRecords runs, because nothing here defaults it to an empty list.
     */
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }

    public static class Records implements Serializable {
        private int buyerCount;
        private List<String> photoPath;

        public int getBuyerCount() {
            return buyerCount;
        }

        public void setBuyerCount(int buyerCount) {
            this.buyerCount = buyerCount;
        }

        public List<String> getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(List<String> photoPath) {
            this.photoPath = photoPath;
        }

    }

}
