/*
 * Holds one merchant id for a share message request; the value is written through setMemberId and
 * read back through getMerchantId.
 */
package com.bravinex.cxrbusinessclient.bean.request;

import java.io.Serializable;

public class GetInviteShareWxMessage implements Serializable {

    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMemberId(String memberId) {
        this.merchantId = memberId;
    }
}
