package com.bravinex.version_compat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.af;

import java.io.File;
import java.util.List;

/**
 * 安装apk文件
 */

public class ApkInstaller {


    /**
     * 安装apk
     */
    public static void installApk(final Context context, @af final File file) {
        com.hjq.permissions.f.a(context)
                .a(new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES})
                .a(new com.hjq.permissions.b() {
                       @Override
                       public void a(List<String> permissions, boolean all) {
                           // Installs only when every requested permission was granted. A denial
                           // ends silently, with no signal to the caller.
                           if (all) {
                               installFile(context, file);
                           }
                       }

                       @Override
                       public void b(List<String> permissions, boolean never) {
                           // 没有安装权限时不做处理
                       }
                   }

                );
    }

    /**
     * 安装文件，适配Android 7.0
     */
    public static void installFile(@af Context context, @af File file) {
        Uri uri = CompatProvider.getFileUri(context, file);
        startInstall(context, uri);//安装程序
    }

    /**
     * 安装文件，适配Android 7.0
     */
    public static void startInstall(@af Context context, @af Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces all flags, so it must come before the addFlags call below, or
            // NEW_TASK is lost. The read grant lets the installer open the content Uri.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
