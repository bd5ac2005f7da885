/*
 * Gives a URI that another app can open for a file. On Android 7.0 and later this is a content URI
 * from this FileProvider. Below that it is a plain file URI.
 */
package com.bravinex.version_compat;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * FileProvider
 */

public class CompatProvider extends FileProvider {


    /**
     * 获取uri
     */
    public static Uri getFileUri(@NonNull final Context context, @NonNull File file) {
        //通过 FileProvider 创建一个 content 类型的 Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus PROVIDER_SUFFIX. The file must lie under the
            // provider's configured paths, or getUriForFile throws.
            return FileProvider.getUriForFile(context,
                    context.getPackageName() + BuildConfig.PROVIDER_SUFFIX,
                    file);
        } else {
            return Uri.fromFile(file);
        }
    }
}
