package com.bravinex.cxrbusinessclient.ui.telePhoneLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.EditText;

import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Phone login: the SMS code the stand-in server sends logs the merchant in and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TelePhoneLoginActivityTest {

    private static final String MOBILE = "13900000001";
    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
        SharedPrefsUtil.getInstance().clear();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void smsCodeLogsInAndOpensMain() throws Exception {
        Activity login = Robolectric.buildActivity(TelePhoneLoginActivity.class).setup().get();
        // Once loginOnScreen returns, the started activity and the app context are read directly,
        // with no await.
        session.loginOnScreen(login, MOBILE);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen under the login is brought back (its onNewIntent), not opened a second time.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, login.getPackageManager().resolveActivity(next, 0).activityInfo.launchMode);
        // A finished login must leave a token, the typed mobile and a storehouse code in the app
        // context.
        assertNotNull(YCAppContext.getInstance2().getToken());
        assertEquals(MOBILE, YCAppContext.getInstance2().getHeaderInfo().getMobile());
        assertNotNull(YCAppContext.getInstance2().getStorehouseCode());
    }

    @Test
    public void noCodeIsSentBeforeTheSliderIsSlidAllTheWay() throws Exception {
        Activity login = Robolectric.buildActivity(TelePhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tv_username)).setText(MOBILE);
        login.findViewById(R.id.rl_getcode).performClick();
        // settle lets queued work run, so a code request that had been sent would already show in
        // the server's store.
        StandInSession.settle();

        assertEquals("请先完成滑动验证", ShadowToast.getTextOfLatestToast());
        // The store holds no code for this number, which shows the request never went out.
        assertNull(session.server.store().smsCode(MOBILE));
    }
}
