/*
 * Three channel policies, each carrying a string equal to its constant name; parse maps such a
 * string back to its constant.
 */
package com.alipay.android.phone.inside.barcode.generate.model;

import android.text.TextUtils;

/**
 * 生码时选取支付渠道的策略
 */
public enum ChannelPolicy {
    DEFAULT("DEFAULT"),
    LAST_SELECT("LAST_SELECT"),
    NO_CHANNEL("NO_CHANNEL");

    private final String value;

    ChannelPolicy(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null for an empty or unknown value.
     */
    public static ChannelPolicy parse(String value) {
        for (ChannelPolicy policy : values()) {
            // Matching is exact and case-sensitive: "last_select" finds nothing, so parse returns
            // null, just as it does for null input.
            if (TextUtils.equals(policy.value, value)) {
                return policy;
            }
        }
        return null;
    }
}
