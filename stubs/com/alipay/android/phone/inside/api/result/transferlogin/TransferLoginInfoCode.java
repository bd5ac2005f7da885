// Stands in for the host framework's result codes of a transfer-login action.
package com.alipay.android.phone.inside.api.result.transferlogin;

public enum TransferLoginInfoCode {
    SUCCESS, FAILED
}
