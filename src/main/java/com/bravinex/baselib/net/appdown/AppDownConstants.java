/*
 * Builds the APK file name and the download paths from the app's name resource, which is read once
 * when the class loads. DisplayUtils must be able to supply resources before this class is first
 * used. For a name Foo, fullDownloadPath is /sdcard/download/Foo/Foo.apk.
 */
package com.bravinex.baselib.net.appdown;

import com.bravinex.baselib.R;
import com.bravinex.baselib.utils.DisplayUtils;

import java.io.File;

public class AppDownConstants {

    /**
     * 下载APK的偏好存储名
     */
    public static final String prefsName = "download_apk_id_prefs";
    /**
     * 下载APK文件名字
     */
    public static final String apkFileName = DisplayUtils.getAppResources().getString(R.string.app_down_name) + ".apk";
    /**
     * 下载APK保存的路径
     */
    public static final String downloadPath = "/download/" + DisplayUtils.getAppResources().getString(R.string.app_down_name);
    /**
     * 下载APK完整的路径
     */
    public static final String fullDownloadPath = "/sdcard" + AppDownConstants.downloadPath + File.separator + AppDownConstants.apkFileName;
}
