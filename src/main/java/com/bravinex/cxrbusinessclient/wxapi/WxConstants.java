/*
 * Holds the WeChat app id that both entry activities pass to the SDK.
 */
package com.bravinex.cxrbusinessclient.wxapi;

public class WxConstants {
    // 微信开放平台 appid
    public static String APP_ID = "YOUR_WECHAT_APP_ID";

}
