// Stands in for AlexStatusBarUtils (com.statusbar_alexleo.alexstatusbarutilslib, not served by Maven Central): lets a screen's content draw under a see-through status bar.
package com.statusbar_alexleo.alexstatusbarutilslib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class AlexStatusBarUtils {
    /** The content (e.g. a fragment's top image) runs under the status bar, tinted black at statusBarAlpha (0-255). */
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
