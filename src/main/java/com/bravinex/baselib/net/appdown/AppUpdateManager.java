/*
 * Shows an update prompt and, once the user confirms, starts an APK download through
 * ApkDownloader. The download uses the URLs captured by the most recent showUpdateDialog call. The
 * class can also open a store listing and check whether a package is installed. The forceUpdate
 * flag goes to the dialog and picks the branch in startDownload. While the static isDownloading
 * flag is set, new prompts are replaced by a toast.
 */
package com.bravinex.baselib.net.appdown;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.bravinex.baselib.utils.DialogManager;
import com.bravinex.baselib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    private Activity activity;
    private boolean forceUpdate;
    private String  apkUrl;
    private String updateMessage ;
    private String apkBaseUrl;

    public static boolean isDownloading;
    public AppUpdateManager(Activity activity, boolean forceUpdate) {
        this.activity = activity;
        this.forceUpdate = forceUpdate;
    }

    /**
     * The URLs are stored before the isDownloading check. A prompt that is skipped still replaces
     * the URLs that a later download will use.
     */
    public void showUpdateDialog(String versionName, String downUrl,String baseUrl, String desc) {
        apkUrl = downUrl;
        apkBaseUrl = baseUrl;
        if (isDownloading) {
            ToastUtils.showShort("正在下载最新版本");
            return;
        }

        // An empty or null desc gives a generic second line. Otherwise desc follows the fixed
        // first line.
        if (TextUtils.isEmpty(desc)) {
            updateMessage = "有新版本可以更新\n优化更多内容";
        } else {
            updateMessage = "有新版本可以更新\n" + desc;
        }
        DialogManager.createUpdateDialog(activity, versionName, updateMessage, forceUpdate,new DialogManager.DialogCallback() {
            @Override
            public void onConfirm() {
                startDownload();
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    private void startDownload() {
        if (forceUpdate) {
            ApkDownloader.downloadApk(activity, apkBaseUrl,apkUrl);
        } else {
            startApkDownload(activity);
        }
    }

    public void startApkDownload(Context app) {
        ApkDownloader.downloadApk(app,apkBaseUrl, apkUrl);
    }

    public void openMarket(Context app, String packageName, String marketPackageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackageName)) {
                intent.setPackage(marketPackageName);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects every installed package name and returns true only for an exact match with
     * packageName.
     */
    public boolean isAppInstalled(Context mContext, String packageName) {
        PackageManager pm = mContext.getPackageManager();
        List<PackageInfo> pin = pm.getInstalledPackages(0);
        List<String> appsPackageName = new ArrayList<String>();
        if (pin != null) {
            for (int j = 0; j < pin.size(); j++) {
                String appName = pin.get(j).packageName;
                appsPackageName.add(appName);
            }
        }
        return appsPackageName.contains(packageName);
    }

}
