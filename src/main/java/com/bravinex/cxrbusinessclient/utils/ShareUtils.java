package com.bravinex.cxrbusinessclient.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands an image (by its URL) to the system share sheet.
 */
public class ShareUtils {

    public static void shareImage(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        intent.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(intent, "分享图片"));
    }
}
