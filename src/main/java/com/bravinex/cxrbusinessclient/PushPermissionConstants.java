package com.bravinex.cxrbusinessclient;

/**
 * Constants class of android permission.
 */
@SuppressWarnings({
        "unused"
})
public final class PushPermissionConstants {

    /**
     * Constants class of android permission
     */
    public static final class Permission {
        /**
         * Full permission name, prefixed with the app package; it must match the manifest
         * declaration.
         */
        public static final String mipushReceive = "com.bravinex.cxrbusinessclient.permission.MIPUSH_RECEIVE";
    }
}
