/*
 * Measures and empties the app's internal and external cache directories by walking each file tree
 * recursively. Sizes are summed in bytes and then formatted with two decimals in the largest unit
 * below 1024. FileUtil's temp JPEGs sit in the internal cache, so clearAllCache removes them as
 * well.
 */
package com.bravinex.baselib.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清除
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable; getFolderSize
        // counts null as 0.
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        // Every directory in the tree, not just the root, is emptied but kept; only plain files
        // are deleted, and the results of the child deletes are ignored.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
            // 只清空目录内容，cache 目录本身保留
            return true;
        }
        return dir.delete();
    }

    static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then adds 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /** 字节数转成 "0K"、"12.5KB"、"3.2MB"、"1.05GB" */
    static String formatSize(double size) {
        // Worked examples: 500 bytes is 0.49 KB, so it gives "0K"; 1536 bytes gives "1.50KB";
        // 5242880 bytes gives "5.00MB".
        double kilo = size / 1024;
        if (kilo < 1) {
            return "0K";
        }
        double mega = kilo / 1024;
        if (mega < 1) {
            return new BigDecimal(Double.toString(kilo)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double giga = mega / 1024;
        if (giga < 1) {
            return new BigDecimal(Double.toString(mega)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(giga)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
