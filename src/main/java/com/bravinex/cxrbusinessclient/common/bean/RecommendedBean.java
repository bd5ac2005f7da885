/*
 * Serializable page of ReCommendedProductList records with an int next, shaped like GoodsListBean
 * but over a different record type. The list is null and next is 0 until they are set.
 */
package com.bravinex.cxrbusinessclient.common.bean;

import com.bravinex.cxrbusinessclient.bean.response.ReCommendedProductList;
import java.io.Serializable;
import java.util.List;

public class RecommendedBean implements Serializable {
    private int next;
    private List<ReCommendedProductList> records;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public List<ReCommendedProductList> getRecords() {
        return records;
    }

    public void setRecords(List<ReCommendedProductList> records) {
        this.records = records;
    }

}
