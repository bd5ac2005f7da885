// Stands in for the host framework's RPC request for the pay result of a code in Tao mode.
package com.alipay.android.phone.inside.barcode.rpc;

import java.util.Map;

public class TaoQueryBuyerReq {
    private String havanaId;
    private String dynamicId;
    private Map<String, String> extInfo;

    public String getHavanaId() {
        return havanaId;
    }

    public void setHavanaId(String havanaId) {
        this.havanaId = havanaId;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public Map<String, String> getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(Map<String, String> extInfo) {
        this.extInfo = extInfo;
    }
}
