/*
 * Installs an APK. It first asks XXPermissions for the install-packages permission. Only when the
 * whole request is granted does it turn the file into a URI through CompatProvider and open the
 * system package installer. installFile and startInstall skip the permission step.
 */
package com.bravinex.version_compat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;

import java.io.File;
import java.util.List;

/**
 * 安装apk文件
 */

public class ApkInstaller {


    /**
     * 安装apk
     */
    public static void installApk(final Context context, @NonNull final File file) {
        // The request is asynchronous, so installApk returns before the user answers. The install
        // itself happens later, inside hasPermission.
        com.hjq.permissions.XXPermissions.with(context)
                .permission(new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES})
                .request(new com.hjq.permissions.OnPermission() {
                       @Override
                       public void hasPermission(List<String> permissions, boolean all) {
                           // all is false on a partial grant, and then nothing is installed.
                           if (all) {
                               installFile(context, file);
                           }
                       }

                       @Override
                       public void noPermission(List<String> permissions, boolean never) {
                           // 没有安装权限时不做处理
                       }
                   }

                );
    }

    /**
     * 安装文件，适配Android 7.0
     */
    public static void installFile(@NonNull Context context, @NonNull File file) {
        Uri uri = CompatProvider.getFileUri(context, file);
        startInstall(context, uri);//安装程序
    }

    /**
     * 安装文件，适配Android 7.0
     */
    public static void startInstall(@NonNull Context context, @NonNull Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0 the URI is a content URI, so the installer needs read access. setFlags
        // replaces earlier flags, which is why NEW_TASK is added afterwards with addFlags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
