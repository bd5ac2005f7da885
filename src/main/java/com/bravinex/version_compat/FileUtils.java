package com.bravinex.version_compat;

import android.os.Environment;

import java.io.Closeable;
import java.io.File;

/**
 * File helpers for the picker and the compressor.
 */
class FileUtils {
    static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Clears the way for dir.mkdirs(): a plain file standing at the directory's path is deleted.
     */
    static void prepareDir(File dir) {
        if (dir != null && dir.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            dir.delete();
        }
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
