/*
 * A response bean for an update check: three flags (needUpgrade, forceUpdate, greyVersion) plus
 * the new version string, an apk URL, a download page URL and an update description. The flags are
 * primitive booleans, so any flag missing from the data reads as false.
 */
package com.bravinex.cxrbusinessclient.bean.response;

import java.io.Serializable;

public class ApkInfo implements Serializable {
    /**
     * The class links the three flags to nothing; each is stored and read on its own.
     */
    private boolean needUpgrade;
    private boolean forceUpdate;
    private boolean greyVersion;
    private String newVersion;
    /**
     * Two separate strings: an apk URL and a download page URL.
     */
    private String apkUrl;
    private String downloadPageUrl;
    private String updateDescription;

    public boolean isNeedUpgrade() {
        return needUpgrade;
    }

    public void setNeedUpgrade(boolean needUpgrade) {
        this.needUpgrade = needUpgrade;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isGreyVersion() {
        return greyVersion;
    }

    public void setGreyVersion(boolean greyVersion) {
        this.greyVersion = greyVersion;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getDownloadPageUrl() {
        return downloadPageUrl;
    }

    public void setDownloadPageUrl(String downloadPageUrl) {
        this.downloadPageUrl = downloadPageUrl;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

}
