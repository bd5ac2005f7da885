// Stands in for the host framework's channel the SDK runs for.
package com.alipay.android.phone.inside.commonbiz.ids;

public enum InsideChannel {
    Alipay, Tao, Merchant
}
