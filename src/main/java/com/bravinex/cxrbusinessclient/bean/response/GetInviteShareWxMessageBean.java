/*
 * A response bean for a share message: title, content, url and imgData, all strings.
 */
package com.bravinex.cxrbusinessclient.bean.response;

import java.io.Serializable;

public class GetInviteShareWxMessageBean implements Serializable {
    private String title;
    private String content;
    private String url;
    private String imgData;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgData() {
        return imgData;
    }

    public void setImgData(String imgData) {
        this.imgData = imgData;
    }

}
