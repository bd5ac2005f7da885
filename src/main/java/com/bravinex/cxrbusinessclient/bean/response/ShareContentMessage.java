/*
 * Serializable holder of the four strings of a share message: title, description, app URL and
 * thumbnail URL. Each field is stored and returned as given, with no validation, and stays null
 * until its setter runs. GoodsDetailView receives one through showShareContent.
 */
package com.bravinex.cxrbusinessclient.bean.response;

import java.io.Serializable;

public class ShareContentMessage implements Serializable {
    private String title;
    private String description;
    private String appUrl;
    private String thumbUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

}
