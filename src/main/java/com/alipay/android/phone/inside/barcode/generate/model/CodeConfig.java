/*
 * Holds one channel configuration in five public string fields and converts it to and from Bundles
 * and JSON using the same key names. The Bundle parser rejects input whose four channel fields are
 * all empty. The JSON parser rejects only empty input or JSON that fails to parse. getLogoUrl
 * fills the size placeholders in the logo URL with 72, and every serialize method calls it.
 * Serialized output therefore carries the filled URL, not the template stored in logoUrl.
 */
package com.alipay.android.phone.inside.barcode.generate.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.inside.log.api.LoggerFactory;

import org.json.JSONObject;

/**
 * 代表一个红包渠道
 */
public class CodeConfig {
    /**
     * These key names are shared by serialization, both parse methods and the JSON read in
     * CodeConfigManager. Renaming one would leave data stored under the old name unread.
     */
    static final String KEY_CHANNEL_INDEX         = "channelIndex";
    static final String KEY_CHANNEL_FULLNAME      = "channelFullName";
    static final String KEY_ASSIGNEDCHANNEL_CHANNEL = "assignedChannel";
    static final String KEY_CHANNEL_TIPS          = "channelTips";
    static final String KEY_LOGO_URL              = "logoUrl";
    public String       channelIndex;
    public String       channelFullName;
    public String       assignedChannel;
    public String       channelTips;
    public String       logoUrl;

    /**
     * Fragments searched for in logoUrl. Only the bracketed tokens inside them are replaced; the
     * surrounding text stays as it is.
     */
    public static final String   IMG_FLEX_WIDTH_HEIGHT      = "_[pixelWidth]x[pixelWidth]";
    public static final String   IMG_PLACEHOLDER_WIDTH      = "_[pixelWidth]x";

    public static final String   IMG_TAOBAO_ORDER_WIDTH_HEIGHT = "_[imgWidth]x[imgHeight].jpg";
    public static final String   IMG_TAOBAO_HEAD_WIDTH_HEIGHT  = "&width=[imgWidth]&height=[imgHeight]&type=sns";
    public static final String   DEFAULT_PLACEHOLDER_WIDTH     = "[pixelWidth]";

    public String getChannelTips() {
        return channelTips;
    }

    public String getChannelIndex() {
        return channelIndex;
    }

    public String getChannelFullName() {
        return channelFullName;
    }

    public String getAssignedChannel() {
        return assignedChannel;
    }

    public String getLogoUrl() {
        return filterLogoUrl();
    }

    /**
     * 处理LogoUrl,能替换[pixelWidth]就替换
     */
    private String filterLogoUrl() {
        String url = logoUrl;

        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // All three patterns contain "[pixelWidth]", so this test amounts to checking for that
        // token, and only that token is replaced. For example, "a_[pixelWidth]x[pixelWidth].png"
        // becomes "a_72x72.png".
        if (url.contains(DEFAULT_PLACEHOLDER_WIDTH) || url.contains(IMG_PLACEHOLDER_WIDTH)
            || url.contains(IMG_FLEX_WIDTH_HEIGHT)) {
            url = url.replace(DEFAULT_PLACEHOLDER_WIDTH, "72");
        } else if (url.contains(IMG_TAOBAO_ORDER_WIDTH_HEIGHT)
                   || url.contains(IMG_TAOBAO_HEAD_WIDTH_HEIGHT)) {
            // Reached only when no [pixelWidth] appears. For example,
            // "p_[imgWidth]x[imgHeight].jpg" becomes "p_72x72.jpg". A URL matching neither pattern
            // is returned unchanged, even if it contains a lone [imgWidth].
            url = url.replace("[imgWidth]", "72").replace("[imgHeight]", "72");
        }
        return url;
    }

    public Bundle serializeBundle() {
        Bundle result = new Bundle();
        result.putString(KEY_CHANNEL_INDEX, channelIndex);
        result.putString(KEY_CHANNEL_FULLNAME, channelFullName);
        result.putString(KEY_ASSIGNEDCHANNEL_CHANNEL, assignedChannel);
        result.putString(KEY_CHANNEL_TIPS, channelTips);
        result.putString(KEY_LOGO_URL, this.getLogoUrl());
        return result;
    }

    /**
     * Short form holding only the display fields; channelIndex and assignedChannel are left out.
     */
    public String serializeSimpleJson() {
        String result = "";
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_CHANNEL_FULLNAME, channelFullName);
            json.put(KEY_CHANNEL_TIPS, channelTips);
            json.put(KEY_LOGO_URL, this.getLogoUrl());
            result = json.toString();
        } catch (Throwable e) {
            LoggerFactory.getExceptionLogger().addException("barcode",
                "CodeConfigSimpleJsonEx", e);
        }
        // Returns an empty string, not null, when building the JSON fails.
        return result;
    }

    public String serializeJson() {
        String result = "";
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_CHANNEL_INDEX, channelIndex);
            json.put(KEY_CHANNEL_FULLNAME, channelFullName);
            json.put(KEY_ASSIGNEDCHANNEL_CHANNEL, assignedChannel);
            json.put(KEY_CHANNEL_TIPS, channelTips);
            json.put(KEY_LOGO_URL, this.getLogoUrl());
            result = json.toString();
        } catch (Throwable e) {
            LoggerFactory.getExceptionLogger().addException("barcode",
                "CodeConfigSerializeEx", e);
        }
        return result;
    }

    public static CodeConfig parse(Bundle bundle) {
        // A missing key, or a key stored with a null value, reads as an empty string.
        String channelIndex = bundle.getString(CodeConfig.KEY_CHANNEL_INDEX, "");
        String channelFullName = bundle.getString(CodeConfig.KEY_CHANNEL_FULLNAME, "");
        String assignedChannel = bundle.getString(CodeConfig.KEY_ASSIGNEDCHANNEL_CHANNEL, "");
        String channelTips = bundle.getString(CodeConfig.KEY_CHANNEL_TIPS, "");
        String logoUrl = bundle.getString(CodeConfig.KEY_LOGO_URL, "");

        // logoUrl is not checked here. A Bundle holding only a logo URL gives null, while one with
        // only channelTips set gives a config.
        if (TextUtils.isEmpty(channelIndex) && TextUtils.isEmpty(channelFullName)
            && TextUtils.isEmpty(assignedChannel) && TextUtils.isEmpty(channelTips)) {
            return null;
        }

        CodeConfig codeConfig = new CodeConfig();
        codeConfig.channelIndex = channelIndex;
        codeConfig.channelFullName = channelFullName;
        codeConfig.assignedChannel = assignedChannel;
        codeConfig.channelTips = channelTips;
        codeConfig.logoUrl = logoUrl;

        return codeConfig;
    }

    public static CodeConfig parse(String data) {
        // Empty or null data returns null without logging, and malformed JSON returns null after
        // logging. Valid JSON with none of the keys still gives a config of empty strings.
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        CodeConfig codeConfig = null;

        try {
            JSONObject json = new JSONObject(data);
            String channelIndex = json.optString(KEY_CHANNEL_INDEX, "");
            String channelFullName = json.optString(KEY_CHANNEL_FULLNAME, "");
            String assignedChannel = json.optString(KEY_ASSIGNEDCHANNEL_CHANNEL, "");
            String channelTips = json.optString(KEY_CHANNEL_TIPS, "");
            String logoUrl = json.optString(KEY_LOGO_URL, "");

            codeConfig = new CodeConfig();
            codeConfig.channelIndex = channelIndex;
            codeConfig.channelFullName = channelFullName;
            codeConfig.assignedChannel = assignedChannel;
            codeConfig.channelTips = channelTips;
            codeConfig.logoUrl = logoUrl;
        } catch (Throwable e) {
            LoggerFactory.getExceptionLogger().addException("barcode",
                "CodeConfigParseEx", e);
        }

        return codeConfig;
    }
}
