/*
 * Read-only pair of a code's identifier and its CodeConfig, both set once in the constructor.
 */
package com.alipay.android.phone.inside.barcode.generate.model;

/**
 * 最近一次生成的码（只存其摘要）与其渠道配置
 */
public class CodeInfo {
    public final String     codeIdentify;
    public final CodeConfig codeConfig;

    public CodeInfo(String codeIdentify, CodeConfig codeConfig) {
        this.codeIdentify = codeIdentify;
        this.codeConfig = codeConfig;
    }
}
