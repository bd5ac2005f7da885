/*
 * Carries one call-center group id as text; it is null until set and returned unchanged.
 */
package com.bravinex.cxrbusinessclient.bean.response.V3;

import java.io.Serializable;

/**
 * 获取客服组ID
 */
public class GetServiceGroupId implements Serializable {

    private String callCenterGroupId;

    public String getCallCenterGroupId() {
        return callCenterGroupId;
    }

    public void setCallCenterGroupId(String callCenterGroupId) {
        this.callCenterGroupId = callCenterGroupId;
    }
}
