package com.bravinex.cxrbusinessclient.ui.searchGoods.bean;

import com.bravinex.cxrbusinessclient.bean.response.GoodBean;
import java.io.Serializable;
import java.util.List;

public class SearchProductListBean implements Serializable {
    private int next;
    private List<GoodBean> records;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public List<GoodBean> getRecords() {
        return records;
    }

    public void setRecords(List<GoodBean> records) {
        this.records = records;
    }

}
