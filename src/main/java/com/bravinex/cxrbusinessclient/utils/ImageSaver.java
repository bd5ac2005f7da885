/*
 * Saves a picture from a URL into the device gallery. NumberUtil.loadBitmap fetches the bitmap and
 * calls back. On success the bitmap is inserted through MediaStore, and either way showResult
 * posts a toast onto the UI thread, whichever thread the callback runs on.
 */
package com.bravinex.cxrbusinessclient.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.bravinex.baselib.utils.NumberUtil;
import com.bravinex.baselib.utils.ToastUtils;

/**
 * 把网络图片保存到系统相册（H5 分享图片弹窗的"保存"）
 */
public class ImageSaver {

    /** 后台下载 imgUrl，写入相册后在主线程提示结果 */
    public static void saveImage(final Activity activity, String imgUrl) {
        NumberUtil.loadBitmap(imgUrl, new NumberUtil.BitmapCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // insertImage returns null when the insert fails, which selects the failure text.
                // The millisecond timestamp gives each saved image its own title.
                String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                        "img_" + System.currentTimeMillis(), null);
                showResult(activity, uri != null ? "图片已保存到相册" : "图片保存失败");
            }

            @Override
            public void onError(Exception e) {
                showResult(activity, "图片保存失败");
            }
        });
    }

    private static void showResult(Activity activity, final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(text);
            }
        });
    }
}
