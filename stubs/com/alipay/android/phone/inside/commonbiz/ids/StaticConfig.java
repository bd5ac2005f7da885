// Stands in for the host framework's static configuration (the channel and the config switches the host was built with).
package com.alipay.android.phone.inside.commonbiz.ids;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StaticConfig {
    private static final Map<String, String> sConfig = new ConcurrentHashMap<String, String>();
    private static volatile InsideChannel sChannel = InsideChannel.Merchant;

    /** Host side: sets a config switch; a null value removes it. */
    public static void setConfig(String name, String value) {
        if (value == null) {
            sConfig.remove(name);
        } else {
            sConfig.put(name, value);
        }
    }

    /** Host side. */
    public static void setInsideChannel(InsideChannel channel) {
        sChannel = channel;
    }

    public static String getConfig(String name) {
        return sConfig.get(name);
    }

    public static boolean getBooleanConfig(String name, boolean defaultValue) {
        String value = sConfig.get(name);
        return TextUtils.isEmpty(value) ? defaultValue : Boolean.parseBoolean(value);
    }

    public static InsideChannel getInsideChannel() {
        return sChannel;
    }

    public static boolean isAlipayMode() {
        return sChannel == InsideChannel.Alipay;
    }

    public static boolean isTaoMode() {
        return sChannel == InsideChannel.Tao;
    }

    public static boolean isMerchantMode() {
        return sChannel == InsideChannel.Merchant;
    }

    public static boolean isBarcodeDegrade() {
        return getBooleanConfig("barcodeDegrade", false);
    }

    public static String getProductID() {
        return getConfig("productId");
    }

    public static String getProductVersion() {
        return getConfig("productVersion");
    }

    public static String getInsideModel() {
        return sChannel.name();
    }
}
