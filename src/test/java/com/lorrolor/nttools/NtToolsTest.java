/*
 * Robolectric unit tests for the nttools helpers: hashing, date formatting, screen-density
 * scaling, shared preferences, a bitmap LRU cache, a main-looper countdown timer and the
 * top-activity lookup. Each test drives one helper through the shared Robolectric application and
 * checks its results with assertions. The density and countdown tests touch static or singleton
 * state, so each resets it before or after use and later tests do not see leftover values.
 */
package com.lorrolor.nttools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NtToolsTest {
    /**
     * The Robolectric test application supplies the cache directory, the preferences and the
     * system services used below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void md5OfStringAndFileAreFull32DigitHex() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtils.md5("abc"));
        // Empty text is expected to give an empty string, not a 32-digit value.
        assertEquals("", HashUtils.md5(""));
        File file = new File(app.getCacheDir(), "hash.txt");
        FileOutputStream out = new FileOutputStream(file);
        out.write("file4".getBytes("UTF-8"));
        out.close();
        // This digest starts with a zero digit.
        assertEquals("025ad219ece1125a8f5a0e74e32676cb", HashUtils.md5OfFile(file));
        // The file holds the UTF-8 bytes of the same text, so the string and file paths must give
        // identical hex.
        assertEquals(HashUtils.md5("file4"), HashUtils.md5OfFile(file));
    }

    @Test
    public void datesFormatDurationsAndRelativeDays() throws Exception {
        // 3725 s = 3600 (1 h) + 120 (2 min) + 5 s, with each field padded to two digits.
        assertEquals("01:02:05", DateUtils.formatDuration(3725));
        // 360000 s is 100 h, so hours do not wrap at 24 and may grow past two digits.
        assertEquals("100:00:00", DateUtils.formatDuration(360000));
        // Negative seconds are expected to clamp to zero.
        assertEquals("00:00:00", DateUtils.formatDuration(-5));

        long base = Long.parseLong(DateUtils.toTimestampDateTime("2020-01-01 00:00:10"));
        // The expected result is the base shifted by 2000 - 5000 = -3000, in whatever unit
        // toTimestampDateTime returns.
        assertEquals(String.valueOf(base - 3000), DateUtils.diffTime("2020-01-01 00:00:10", "5000", "2000"));

        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        long now = System.currentTimeMillis();
        // A time from today is expected as just HH:mm.
        assertEquals(hm.format(now), DateUtils.formatRelativeTime(now));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Fixing the hour at noon puts the time in the middle of the previous calendar day,
        // whatever the clock reads when the test runs.
        yesterday.set(Calendar.HOUR_OF_DAY, 12);
        // Yesterday's times are expected as a fixed prefix followed by HH:mm.
        assertEquals("昨天 " + hm.format(yesterday.getTime()), DateUtils.formatRelativeTime(yesterday.getTimeInMillis()));
        // Three days back, the full date and time are expected instead.
        yesterday.add(Calendar.DATE, -2);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(yesterday.getTime()),
                DateUtils.formatRelativeTime(yesterday.getTimeInMillis()));
    }

    @Test
    @Config(qualifiers = "w540dp-xhdpi")
    public void densityScalesToThe360dpDesignWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(1080, metrics.widthPixels);
        try {
            // The assertions match a scale of 1080 / 360 = 3. They expect density 3, scaledDensity
            // 3 and densityDpi 3 × 160 = 480.
            DensityUtils.applyScale(activity, app);
            assertEquals(3f, metrics.density, 0f);
            assertEquals(3f, metrics.scaledDensity, 0.001f);
            assertEquals(480, metrics.densityDpi);
            // After scaling, 10 dp converts to 10 × 3 = 30 px.
            assertEquals(30, AppUtils.dpToPx(activity, 10));
            // Restoring is expected to bring back the xhdpi values, 2 and 320.
            DensityUtils.restoreDensity(activity);
            assertEquals(2f, metrics.density, 0f);
            assertEquals(320, metrics.densityDpi);
        } finally {
            // DensityUtils.scale is static. Setting it back to 0 in finally keeps this test's
            // scale out of later tests, even when an assertion fails.
            DensityUtils.scale = 0;
        }
    }

    @Test
    public void prefsStoreAndReadBack() {
        // The preferences live in the application, so a second helper on the same name reads what
        // the first one wrote.
        PrefsHelper prefs = new PrefsHelper(PrefsHelper.PUSH_PREFS_NAME, app);
        assertFalse(prefs.hasKey(PrefsHelper.PUSH_ENABLE_KEY));
        // A key that is missing reads as false.
        assertFalse(prefs.getBoolean(PrefsHelper.PUSH_ENABLE_KEY));
        prefs.putBoolean(PrefsHelper.PUSH_ENABLE_KEY, true);
        // Storing null still creates the key, and the key is read back as an empty string.
        prefs.putString("name", null);
        prefs.putInt("count", 7);
        PrefsHelper again = new PrefsHelper(PrefsHelper.PUSH_PREFS_NAME, app);
        assertTrue(again.getBoolean(PrefsHelper.PUSH_ENABLE_KEY));
        assertTrue(again.hasKey("name"));
        assertEquals("", again.getString("name"));
        assertEquals(7, again.getInt("count"));
    }

    @Test
    public void bitmapCacheEvictsLeastRecentlyUsed() throws Exception {
        BitmapLruCache cache = new BitmapLruCache();
        // The method is reached by reflection with access checks turned off. The limit is three
        // 100×100 ARGB_8888 bitmaps at 4 bytes a pixel: 3 × 40000 = 120000 bytes.
        Method setMaxSize = BitmapLruCache.class.getDeclaredMethod("setMaxSize", long.class);
        setMaxSize.setAccessible(true);
        setMaxSize.invoke(cache, 3 * 100 * 100 * 4L);
        cache.put("a", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        cache.put("b", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        cache.put("c", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // Overwriting is not counted twice, and reading "a" makes "b" the oldest.
        cache.put("c", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        assertNotNull(cache.get("a"));
        // A fourth entry goes over 120000 bytes, so the least recently used entry, b, is expected
        // to be evicted.
        cache.put("d", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        assertNull(cache.get("b"));
        assertNotNull(cache.get("a"));
        assertNotNull(cache.get("c"));
        assertNotNull(cache.get("d"));
    }

    @Test
    public void countdownTicksAndBlocksRestartWhileRunning() {
        CountdownTimer timer = CountdownTimer.getInstance();
        // The timer is a singleton, so reset clears any state left by earlier tests.
        timer.reset();
        final List<Integer> ticks = new ArrayList<>();
        timer.startInterval(1000, 3, ticks::add);
        // The first tick is expected at once, before the looper runs. The rest follow one interval
        // apart.
        assertEquals(Collections.singletonList(1), ticks);
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        // The extra 5000 ms shows that the count stops at three ticks.
        shadowOf(Looper.getMainLooper()).idleFor(5000, TimeUnit.MILLISECONDS);
        assertEquals(java.util.Arrays.asList(1, 2, 3), ticks);
        // Resetting again lets the toast-guard checks below start from a stopped timer.
        timer.reset();

        assertTrue(timer.showToastOrStart(app, 2000, "请稍候"));
        // While the 2000 ms countdown runs, a second call shows the toast and returns false
        // instead of restarting.
        assertFalse(timer.showToastOrStart(app, 2000, "请稍候"));
        assertEquals("请稍候", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        // Once the 2000 ms have passed, starting is allowed again.
        assertTrue(timer.showToastOrStart(app, 2000, "请稍候"));
        // Runs out the second countdown so the singleton is not left running.
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
    }

    @Test
    public void topActivityNamesTheFirstRunningTask() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.example", "com.example.ui.MainActivity");
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow makes the ActivityManager report this single task as the running one.
        shadowOf(manager).setTasks(Collections.singletonList(task));
        // The name is expected to be the simple class name after the last dot. The info is
        // expected in ComponentName's toString form.
        assertEquals("MainActivity", TopActivityUtils.getTopActivityName(app));
        assertEquals("ComponentInfo{com.example/com.example.ui.MainActivity}", TopActivityUtils.getTopActivityInfo(app));
    }
}
