/*
 * Gathers an app open id, a mobile number with its code, an optional invitation code, a
 * recommendation source and user id, a module string and a boolean flag for one phone binding
 * request. All state is plain fields behind getters and setters. The class keeps no rules between
 * the fields, so callers decide which ones to fill.
 */
package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;

public class BindPhoneRequest implements Serializable {

    private String appOpenId;
    private String mobile;
    private String code;
    private String invitationCode;
    /**
     * A primitive boolean, so it is false until setMakeTrue is called; its getter uses the
     * is-prefix form, isMakeTrue.
     */
    private boolean makeTrue;
    private String recommendSource;
    private String recommendUserId;

    /**
     * Returns the module field declared a few lines below; Java resolves fields regardless of
     * where they are declared, so the placement has no effect.
     */
    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    private String module;

    public boolean isMakeTrue() {
        return makeTrue;
    }

    public String getRecommendSource() {
        return recommendSource;
    }

    public void setRecommendSource(String recommendSource) {
        this.recommendSource = recommendSource;
    }

    public String getRecommendUserId() {
        return recommendUserId;
    }

    public void setRecommendUserId(String recommendUserId) {
        this.recommendUserId = recommendUserId;
    }

    public void setMakeTrue(boolean makeTrue) {
        this.makeTrue = makeTrue;
    }

    public String getAppOpenId() {
        return appOpenId;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
