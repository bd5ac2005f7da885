/*
 * Rewrites an Activity's DisplayMetrics so a 360dp design width spans the screen, and can put the
 * original values back. applyScale records the application's metrics once as the baseline. It
 * publishes the factor in the static scale that AppUtils' dp conversions read. restoreDensity
 * writes the baseline back.
 */
package com.lorrolor.nttools;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

public class DensityUtils {
    private static float baseDensity;//基准屏density
    private static float baseScaledDensity;//基准屏字体缩放density
    private static int designWidth = 360;//设计图宽度,单位dp
    public static float scale = 0;
    private static int baseDensityDpi;

    public static void applyScale(Activity activity, Application application) {
        DisplayMetrics applicationDisplayMetrics = application.getResources().getDisplayMetrics();
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        // The baseline is captured only on the first call.
        if (baseDensity == 0) {
            baseDensity = applicationDisplayMetrics.density;
            baseScaledDensity = applicationDisplayMetrics.scaledDensity;
            baseDensityDpi = applicationDisplayMetrics.densityDpi;
        }
        // An Activity whose density already differs from the baseline is taken as adapted and left
        // alone.
        if (activityDisplayMetrics.density != baseDensity) {
            return;
        }
        // Fractional division: 1080px / 360 = 3.0, giving 480 dpi. 1000px gives about 2.78, so the
        // design width fills the screen.
        scale = applicationDisplayMetrics.widthPixels / (float) designWidth;
        int dpi = (int) (160 * scale);
        // Keeps the user's font ratio: base density 2.75 with scaled density 3.025 (ratio 1.1) and
        // scale 3.0 give 3.3.
        float scaleTextSize = scale * (baseScaledDensity / baseDensity);
        activityDisplayMetrics.densityDpi = dpi;
        activityDisplayMetrics.density = scale;
        activityDisplayMetrics.scaledDensity = scaleTextSize;
    }

    /**
     * Called before applyScale it writes zeros; scale stays set either way, so AppUtils
     * conversions keep using it.
     */
    public static void restoreDensity(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        displayMetrics.density = baseDensity;
        displayMetrics.scaledDensity = baseScaledDensity;
        displayMetrics.densityDpi = baseDensityDpi;
    }

}
