/*
 * Robolectric tests of MainActivity, reached the way the app reaches it: startFromSplash runs
 * SplashActivity as a returning guest at a fixed location and returns the intent that the splash
 * starts, and each test opens MainActivity with it. setUp clears stored preferences, the token and
 * Glide, so every test begins as a guest. tearDown destroys every screen opened through open,
 * resets Glide again and stops the StandInSession. The tests drive the bottom radio buttons, the
 * home banners, a push message fed through the notification receiver, and the update dialog, then
 * check pager pages, started intents and dialog views.
 */
package com.bravinex.cxrbusinessclient.ui.main;

import static com.bravinex.cxrbusinessclient.ui.home.TabScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.bravinex.baselib.utils.PrefsCache;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.classify.ClassifyFragment;
import com.bravinex.cxrbusinessclient.ui.splash.SplashActivity;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.bravinex.cxrbusinessclient.ui.order.detail.OrderDetailActivity;
import com.bravinex.cxrbusinessclient.umpush.NotificationBroadcast;
import com.bravinex.cxrbusinessclient.umpush.NotificationMessageHandler;
import com.bumptech.glide.Glide;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The main screen: its bottom tabs, and the page a tapped push notification opens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StandInSession session;
    /** Screens opened here; destroyed after the test so that none stays subscribed to the app's events. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
        // Empties stored preferences, so the only flags set are the ones that startFromSplash
        // writes.
        SharedPrefsUtil.getInstance().clear();
        // No token, so the user is a guest.
        YCAppContext.getInstance2().setToken(null);
        // The fragments' image loader is a singleton: a fresh one for this test's application.
        Glide.tearDown();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> screen : opened) {
            // Lifecycle order: pause, then stop, then destroy, for every screen opened, the splash
            // included.
            screen.pause().stop().destroy();
        }
        // Reset again, so the next test does not get this test's loader.
        Glide.tearDown();
        session.stop();
    }

    @Test
    public void tabsSwitchPagesAndGuestsAreSentToLogin() throws Exception {
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class, startFromSplash()));
        // settle lets the first loads and posted work finish before the pager is read.
        StandInSession.settle();
        assertEquals(0, main.mVpMain.getCurrentItem());

        ((RadioButton) main.findViewById(R.id.rb_apply)).performClick();
        assertEquals(1, main.mVpMain.getCurrentItem());

        // The cart needs a login: a guest is sent to the login screen and the home tab comes back.
        ((RadioButton) main.findViewById(R.id.rb_car)).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        // The pager goes back to page 0 along with the radio button.
        assertEquals(0, main.mVpMain.getCurrentItem());
    }

    @Test
    public void homeBannerOfACategoryOpensItOnTheCategoryTab() throws Exception {
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class, startFromSplash()));
        RecyclerView grid = main.findViewById(R.id.recy_classify);
        // More than one item is needed, since the second banner is tapped below.
        StandInSession.awaitTimers("banner grid", () -> grid.getChildCount() > 1);
        // The category tab listens for the route once it has been shown.
        ((RadioButton) main.findViewById(R.id.rb_apply)).performClick();
        ((RadioButton) main.findViewById(R.id.rb_home)).performClick();
        StandInSession.settle();

        // 饮料专场 routes to bigCategoryId=2: the category tab opens on 酒水饮料 and its goods.
        grid.getChildAt(1).findViewById(R.id.ll_classify).performClick();
        // The pager is on the category page right after the click.
        assertEquals(1, main.mVpMain.getCurrentItem());
        // get() throws if no ClassifyFragment is attached, which fails the test at this point.
        Fragment classify = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ClassifyFragment).findFirst().get();
        StandInSession.awaitTimers("the category's goods", () -> texts(classify.getView()).contains("天然饮用水"));
    }

    @Test
    public void tappedPushNotificationOpensItsPage() throws Exception {
        Intent toMain = startFromSplash();
        Application app = RuntimeEnvironment.getApplication();
        // The push payload: a title and a text in body, and in extra the page to open and the
        // order id.
        UMessage message = new UMessage(new JSONObject(
                "{\"body\":{\"title\":\"订单已发货\",\"text\":\"您的订单已发货\"},\"extra\":{\"page\":\"orderDetail\",\"orderId\":\"O1001\"}}"));

        // The tap on the shown notification reaches the app's receiver, which opens the main screen.
        PendingIntent tap = new NotificationMessageHandler().getClickPendingIntent(app, message);
        // The pending intent's saved intent is handed to the receiver, as the system would do when
        // the notification is tapped.
        new NotificationBroadcast().onReceive(app, shadowOf(tap).getSavedIntent());
        Intent toPage = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toPage.getComponent().getClassName());

        // Main, opened with the receiver's intent, goes on to the page named in extra.
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class, toPage));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(OrderDetailActivity.class.getName(), page.getComponent().getClassName());
        // The order id travels from the push extra to the order detail screen.
        assertEquals("O1001", page.getStringExtra("orderId"));
    }

    @Test
    public void newerVersionOnTheServerOffersTheUpdate() throws Exception {
        open(Robolectric.buildActivity(MainActivity.class, startFromSplash()));
        StandInSession.settle();
        // The app (1.0.0) asks for its version's news; the server has 3.2.0, so the update dialog opens.
        android.widget.TextView version = null;
        // Among all the dialogs shown, the one with tv_code is the update dialog; a later match
        // replaces an earlier one.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_code) != null) version = dialog.findViewById(R.id.tv_code);
        }
        assertNotNull(version);
        assertTrue(version.getText().toString().endsWith("v3.2.0"));
    }

    @Test
    public void updateDownloadsThePackageAndOpensTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user lets the app install packages, and storage is mounted.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        open(Robolectric.buildActivity(MainActivity.class, startFromSplash()));
        StandInSession.settle();
        Dialog update = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The update dialog is the showing dialog that has a download button.
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_down) != null) update = dialog;
        }
        update.findViewById(R.id.btn_down).performClick();

        // The package downloads from the server (an answer other than 200 ends in 下载失败); then the installer opens it.
        Intent[] install = new Intent[1];
        // Each poll takes the next started activity and keeps only an installer intent, so other
        // screens started meanwhile are passed over; the one-slot array lets the lambda store the
        // result.
        StandInSession.await(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            // The MIME type Android uses for an installable package.
            if (started != null && "application/vnd.android.package-archive".equals(started.getType())) install[0] = started;
            return install[0] != null;
        });
        // The installer is given the downloaded file, whose path ends in .apk.
        assertTrue(install[0].getData().getPath().endsWith(".apk"));
    }

    /** A returning guest inside the Hangzhou storehouse's range: the launcher loads the system params and storehouse, then opens main. */
    private Intent startFromSplash() throws InterruptedException {
        // A position inside the storehouse's range, set as system properties and cleared in
        // finally so no later test sees them.
        System.setProperty("baidu.location.lat", "30.29");
        System.setProperty("baidu.location.lng", "120.10");
        Application app = RuntimeEnvironment.getApplication();
        // These two stored flags are what a returning user already has, so the splash goes on to
        // loading.
        SharedPrefsUtil.getInstance().putBoolean("agreeConceal", true);
        PrefsCache.putBoolean2(app, "SEEGUIDE", true);
        // Granted ahead of time, so no permission prompt stops the splash.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        try {
            SplashActivity splash = open(Robolectric.buildActivity(SplashActivity.class));
            // The splash finishes once it has started main, and the wait checks for this through
            // isFinishing.
            StandInSession.awaitTimers("splash did not close", splash::isFinishing);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            return next;
        } finally {
            System.clearProperty("baidu.location.lat");
            System.clearProperty("baidu.location.lng");
        }
    }

    private <T extends Activity> T open(ActivityController<T> screen) {
        // Recorded so that tearDown destroys the screen; setup takes it to resumed.
        opened.add(screen);
        return screen.setup().get();
    }
}
