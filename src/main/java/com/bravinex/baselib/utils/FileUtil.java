/*
 * Writes a Bitmap as a full-quality JPEG into the app's internal cache directory, which
 * CacheUtil.clearAllCache empties.
 */
package com.bravinex.baselib.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件读写
 */
public class FileUtil {

    /** 把图片以 JPEG 写到应用 cache 目录下的临时文件，失败时返回 null */
    public static File saveBitmapToTemp(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The name comes from the current millisecond, so two saves in the same millisecond share
        // one file and the later save replaces it.
        File file = new File(DisplayUtils.getAppContext().getCacheDir(), "temp_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            CompressUtils.closeQuietly(fos);
        }
    }
}
