package com.bravinex.cxrbusinessclient.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bravinex.baselib.utils.PrefsCache;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.GuideActivity;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.V3.NoAddressActivity;
import com.bravinex.cxrbusinessclient.ui.applyBusiness.ApplyBusinessActivity;
import com.bravinex.log.LogManager;
import com.bravinex.log.config.CaiLogConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher on a fresh install: privacy consent, location, storehouse lookup at the stand-in server, next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
        Context app = RuntimeEnvironment.getApplication();
        // A fresh install: the app's preferences singleton outlives one test's application.
        SharedPrefsUtil.getInstance().clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SplashActivity.PERMISSIONS);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void newUserAgreesAndIsGuidedToTheNoAddressScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = agreeAndWait(splash);

        // The stand-in location (Zhuhai) lies outside every storehouse's range: the guide opens on
        // the no-address route (tag 2), and it is the only screen opened.
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("tag", 0));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The guide's last page leads on to the no-address screen and is not shown again.
        Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        View ok = guide.findViewById(R.id.btn_ok);
        assertEquals(View.VISIBLE, ok.getVisibility());
        ok.performClick();
        // ButterKnife's click debouncing re-enables clicks from the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NoAddressActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PrefsCache.getBoolean2(guide, "SEEGUIDE", false));
    }

    @Test
    public void returningUserOutOfRangeGetsTheNoAddressScreenThenTheShopForm() throws Exception {
        PrefsCache.putBoolean2(RuntimeEnvironment.getApplication(), "SEEGUIDE", true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = agreeAndWait(splash);

        assertEquals(NoAddressActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // 我知道了 on the no-address dialog opens the shop form, as a new shop (no shop info to edit).
        Activity noAddress = Robolectric.buildActivity(NoAddressActivity.class, next).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        Intent form = shadowOf(noAddress).getNextStartedActivityForResult().intent;
        Activity apply = Robolectric.buildActivity(ApplyBusinessActivity.class, form).setup().get();
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_invitecode).getVisibility());
        assertEquals("", ((TextView) apply.findViewById(R.id.edit_name)).getText().toString());
    }

    @Test
    public void logSwitchesAreSetAsTheServerParamsGiveThem() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        agreeAndWait(splash);

        // The seed turns log upload on (log service, batched by the timer) and Umeng off.
        CaiLogConfig logs = LogManager.getInstance().getAliYunConfig();
        assertTrue(logs.isOpenLog());
        assertTrue(logs.isOpenAliLog());
        assertTrue(logs.isOpenTimer());
        assertFalse(logs.isOpenUmengLog());
    }

    /** Taps "agree" on the privacy dialog, then lets the app's timers and server answers run. */
    private static Intent agreeAndWait(Activity splash) throws InterruptedException {
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        privacy.findViewById(R.id.tv_agree).performClick();
        StandInSession.awaitTimers("splash did not close", splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("splash opened no screen", next);
        return next;
    }
}
