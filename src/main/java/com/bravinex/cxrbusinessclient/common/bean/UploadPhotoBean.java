package com.bravinex.cxrbusinessclient.common.bean;

import java.io.Serializable;

public class UploadPhotoBean implements Serializable {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    /** The same URL; the shop photo upload reads it under this name. */
    public String getImgURL() {
        return imgUrl;
    }
}
