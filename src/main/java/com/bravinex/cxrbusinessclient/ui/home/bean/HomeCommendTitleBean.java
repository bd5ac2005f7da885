/*
 * Serializable holder of one recommendation heading: an int recommendId with a recommendName and a
 * subName string. recommendId reads 0 and the strings read null until set, and every value is
 * stored and returned unchanged.
 */
package com.bravinex.cxrbusinessclient.ui.home.bean;

import java.io.Serializable;

public class HomeCommendTitleBean implements Serializable {
    private int recommendId;
    private String recommendName;
    private String subName;

    public int getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(int recommendId) {
        this.recommendId = recommendId;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

}
