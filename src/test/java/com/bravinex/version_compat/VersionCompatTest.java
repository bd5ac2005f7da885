/*
 * Checks ImageCompressor and BatteryOptimizationUtils under Robolectric. The image test writes a
 * seeded random-noise PNG, which compresses poorly and so exceeds the default size limit. It then
 * checks that compressing to 200 * 1000 bytes writes a new file into an image_compress folder,
 * that an already small file comes back as the same object, and that a missing file gives null.
 * The battery test registers a handler for the exemption intent and checks that the request is
 * started only while the app is still optimized.
 */
package com.bravinex.version_compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class VersionCompatTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void compressImageShrinksLargeFilesAndKeepsSmallOnes() throws Exception {
        // Noise rather than a flat colour keeps the PNG above DEFAULT_MAX_BYTES; seed 1 makes the
        // picture the same on every run.
        BufferedImage noise = new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 1000; y++) {
            for (int x = 0; x < 1000; x++) {
                noise.setRGB(x, y, random.nextInt(0xffffff));
            }
        }
        File big = new File(app.getCacheDir(), "big.png");
        ImageIO.write(noise, "png", big);
        assertTrue(big.length() > ImageCompressor.DEFAULT_MAX_BYTES);

        // 200 * 1000 = 200000 bytes is the limit the result must meet; 400 and 400 are passed as
        // size bounds.
        File compressed = ImageCompressor.compressImage(app, big, 200 * 1000, 400, 400);
        assertNotNull(compressed);
        assertNotEquals(big, compressed);
        assertTrue(compressed.length() <= 200 * 1000);
        assertEquals("image_compress", compressed.getParentFile().getName());

        File small = ImageCompressor.compressImage(app, compressed);
        // assertSame, not equals: a file already under the default limit is returned as the same
        // object.
        assertSame(compressed, small);
        // A file that does not exist gives null.
        assertNull(ImageCompressor.compressImage(app, new File(app.getCacheDir(), "missing.jpg")));
    }

    @Test
    public void batteryExemptionIsRequestedOnlyWhileOptimized() {
        Intent request = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.fromParts("package", app.getPackageName(), null));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "RequestIgnoreBatteryOptimizations";
        // Registers an activity that answers the exemption intent, so the package manager can
        // resolve it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(request, info);
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);

        // While the app is not ignoring optimizations, the request must start the exemption screen
        // for this package.
        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), false);
        BatteryOptimizationUtils.requestIgnoreBatteryOptimization(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started.getAction());
        assertEquals("package:" + app.getPackageName(), started.getDataString());

        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        BatteryOptimizationUtils.requestIgnoreBatteryOptimization(app);
        // Once the app is exempt, nothing is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
