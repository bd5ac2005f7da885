/*
 * Carries five string attributes of one link entry (id, name, icon, type and URL), with no
 * checking or conversion in any setter.
 */
package com.bravinex.cxrbusinessclient.ui.mine.bean;

import java.io.Serializable;

public class GetMineButtonSetBean implements Serializable {
    private String linkId;
    private String linkName;
    private String linkIcon;
    /**
     * All five fields are Strings that start null, and each getter returns exactly what was last
     * set, including null or empty text.
     */
    private String linkType;
    private String linkUrl;

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkIcon() {
        return linkIcon;
    }

    public void setLinkIcon(String linkIcon) {
        this.linkIcon = linkIcon;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

}
