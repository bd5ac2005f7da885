/*
 * Groups small static helpers: clock timestamps, music audio focus, a cached screen size, a pair
 * of global flags, and dp/px conversion. The dp/px conversion prefers the design-width scale that
 * DensityUtils.applyScale stores over the device density. All state sits in static fields shared
 * across the process. The screen size is therefore measured once, and the flags keep their values
 * until they are set again.
 */
package com.lorrolor.nttools;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.DisplayMetrics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppUtils {
    public static String defaultText = "";
    private Map<String, String> extras = new HashMap<String, String>();

    private static boolean enabledFlag = true;
    private static boolean shownFlag;

    /**
     * Formats now to second precision and parses it back, so the returned epoch milliseconds
     * always end in 000, e.g. 12:00:00.789 yields the value for 12:00:00.000; any failure returns
     * an empty string.
     */
    public static String currentTimestamp() throws ParseException {
        try {
            Date currentDate = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
            String dateString = sdf.format(currentDate);
            Date dateFormated = sdf.parse(dateString);
            String timeStamp = dateFormated.getTime() + "";
            return timeStamp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A null ts formats the current time; otherwise ts must be decimal epoch milliseconds or
     * Long.parseLong throws NumberFormatException, and the output uses the default time zone, like
     * "03-15 14:07".
     */
    public static String formatTime(String ts) {
        String formatted = "";
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        if (ts == null) {
            formatted = format.format(new Date());
        } else {
            Long timeSt = Long.parseLong(ts);
            formatted = format.format(new Date(timeSt));
        }
        return formatted;
    }

    public static void abandonMusicFocus(final Context context) {
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(
                Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        // Transient focus is requested, with no listener, only while music is playing, which asks
        // the current player to pause; no focus is released here.
        if (audioManager.isMusicActive()) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    public static void setEnabled(Context context, boolean enabled) {
        AppUtils.enabledFlag = enabled;
    }

    /**
     * Returns true while enabled; while disabled it returns false every time, setting shownFlag on
     * the first such call.
     */
    public static boolean checkOnce(final Context context) {
        if (enabledFlag) {
            return true;
        }
        if (shownFlag) {
            return false;
        } else {
            shownFlag = true;
            return false;
        }
    }

    public static boolean isEnabledFor(final Context context, final boolean lastCheck, final String skid,
                                       final int index) {
        return false;
    }

    private static int[] screenSize = new int[2];

    public static int[] getScreenSize(Context context) {
        // 为0时再重新获取
        if (AppUtils.screenSize[0] == 0 && AppUtils.screenSize[1] == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            AppUtils.screenSize[0] = metrics.widthPixels;
            AppUtils.screenSize[1] = metrics.heightPixels;
        }
        return AppUtils.screenSize;
    }


    public static int dpToPx(final Context context, final float dpValue) {
        // Example: after applyScale on a 1080px-wide screen scale is 3.0, so 16dp gives 48px, and
        // with scale 0 the device density is used; the cast truncates, so 0.5dp at 3.0 gives 1.
        final float ratio = DensityUtils.scale != 0 ? DensityUtils.scale : context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * ratio);
    }

    public static int dipToPx(final Context context, final float dipValue) {
        // Same calculation as dpToPx.
        final float ratio = DensityUtils.scale != 0 ? DensityUtils.scale : context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * ratio);
    }

    public static int pxToDp(final Context context, final float pxValue) {
        final float ratio = DensityUtils.scale != 0 ? DensityUtils.scale : context.getResources().getDisplayMetrics().density;
        // Divides then truncates: 100px at scale 3.0 gives 33, not 33.33.
        return (int) (pxValue / ratio);
    }
}
