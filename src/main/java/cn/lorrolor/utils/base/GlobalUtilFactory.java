package cn.lorrolor.utils.base;

import android.content.Context;

/**
 * What the chat SDK's parts share: the application context and the site id, set when the chat
 * starts.
 */
public class GlobalUtilFactory {
    public static Context appContext;
    public static String siteId;
}
