/*
 * A response bean for a shop audit: an audit status plus title, headInfo and content strings.
 */
package com.bravinex.cxrbusinessclient.bean.response;

import java.io.Serializable;

public class ApplyShopAuditInfoBean implements Serializable {
    /**
     * An Integer, so a missing status is null, which is different from 0; unboxing it to an int
     * while null throws NullPointerException.
     */
    private Integer auditStatus;
    private String title;
    private String headInfo;
    private String content;

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadInfo() {
        return headInfo;
    }

    public void setHeadInfo(String headInfo) {
        this.headInfo = headInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
