/*
 * Queues an APK download with the system DownloadManager and saves it into the public external
 * directory named by AppDownConstants. The manager and the returned id go into static fields. Each
 * call overwrites them, so they always refer to the last download queued.
 */
package com.bravinex.baselib.net.appdown;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

public class DownloadHelper {
    public static DownloadManager downloadManager;
    public static long downloadId;


    public static void enqueueDownload(Context context, String downloadUrl, String description, String title) {
        if (!isDownloadSupported())
            return;

        if (downloadUrl == null || downloadUrl.isEmpty())
            return;
        downloadUrl = downloadUrl.trim();
        if (!downloadUrl.startsWith("http"))
            downloadUrl = "http://" + downloadUrl;
        DownloadManager.Request request = null;

        // The Request constructor rejects URIs that are not http or https. In that case the error
        // is printed and nothing is queued.
        try {
            request = new DownloadManager.Request(Uri.parse(downloadUrl));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        request.setTitle(title);
        request.setDescription(description);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }

        request.setDestinationInExternalPublicDir(AppDownConstants.downloadPath, AppDownConstants.apkFileName);

        downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
    }

    private static boolean isDownloadSupported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
            return false;
        return true;
    }


}
