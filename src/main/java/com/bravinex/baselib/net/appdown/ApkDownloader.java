/*
 * Downloads an APK from a base URL plus path into a Downloads folder private to the app and shows
 * a progress dialog that cannot be cancelled while it runs. When the file is complete it goes to
 * the installer. The transfer runs through RetrofitClient.downloadFile. Its DownloadCallback moves
 * progress into the dialog and closes the dialog on success or on failure.
 */
package com.bravinex.baselib.net.appdown;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;

import com.bravinex.baselib.R;
import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.baselib.utils.ToastUtils;

import java.io.File;

/**
 * @Des APK下载
 */
public class ApkDownloader {


    /**
     * 下载APK,并进行安装
     */
    public static void downloadApk(Context context, String apkBaseUrl, String apkUrl) {
        // Only the callbacks below or the directory-failure branch can close this dialog. Its
        // maximum of 100 matches the percentage that DownloadCallback.writeResponseToFile reports.
        final ProgressDialog progressDialog = new ProgressDialog(context);  //进度条，在下载的时候实时更新进度，提高用户友好度
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        File ApkFileDir;
        String status = Environment.getExternalStorageState();
        // External storage is used only when it is mounted. Otherwise the folder falls back to a
        // Downloads subfolder of internal app storage.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            ApkFileDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else {
            ApkFileDir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        try {
            // A plain file sitting on the directory path is deleted first, so that mkdirs can
            // create the directory in its place.
            if (ApkFileDir.isFile()) {
                ApkFileDir.delete();
            }
            ApkFileDir.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The name is the uptime in milliseconds, for example 845213.apk, so each download gets a
        // different file.
        final File apkFile = new File(ApkFileDir, SystemClock.uptimeMillis() + ".apk");
        if (ApkFileDir.isDirectory()) {
              RetrofitClient.getInstance(null,apkBaseUrl).downloadFile(apkUrl,apkFile.getAbsolutePath(), apkFile.getName(), new DownloadCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        ToastUtils.showShort(DisplayUtils.getAppResources().getString(R.string.down_success));
                        progressDialog.dismiss();
                        com.bravinex.version_compat.ApkInstaller.installApk(context, file);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        progressDialog.dismiss();
                        ToastUtils.showShort(DisplayUtils.getAppResources().getString(R.string.down_failure));
                    }

                    @Override
                    public void onProgress(int progress, long total) {
                        // Runs on the thread that writes the file and gets a percentage, which is
                        // 0 when the server gives no size.
                        progressDialog.setProgress(progress);
                    }
                });
            } else {
                progressDialog.dismiss();
            }
    }
}
