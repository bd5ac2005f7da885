// Stands in for the host framework's list of SDK action names.
package com.alipay.android.phone.inside.api.action;

public enum ActionEnum {
    ALIPAY_TRANSFER_LOGIN_INFO,
    ALIPAY_TRANSFER_INIT_INFO_STATUS,
    ALIPAY_TRANSFER_SSOTOKEN_CREAT;

    public String getActionName() {
        return name();
    }
}
