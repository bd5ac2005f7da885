/*
 * Checks the bind-phone login path. setUp starts a StandInSession and clears the shared
 * preferences and the app token, so no earlier login carries over; tearDown stops the session. The
 * test asks the session's store for the value it maps to a WeChat auth code and passes it to
 * BindPhoneLoginActivity in the mWxToekn extra. It then completes the SMS login on that screen and
 * checks that MainActivity is started and that the header info carries the bound mobile.
 */
package com.bravinex.cxrbusinessclient.ui.bindPhoneNumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new WeChat user binds his phone with an SMS code, is logged in and reaches the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneLoginActivityTest {

    private static final String MOBILE = "13900000001";
    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
        SharedPrefsUtil.getInstance().clear();
        YCAppContext.getInstance2().setToken(null);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void boundPhoneLogsInAndOpensMain() throws Exception {
        // The login screen hands on the open id that WeChat's auth code stands for.
        JSONObject code = new JSONObject();
        code.put("code", "auth-code-2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneLoginActivity.class)
                .putExtra("mWxToekn", (String) session.server.store().wxUserInfo(code));
        Activity bind = Robolectric.buildActivity(BindPhoneLoginActivity.class, intent).setup().get();
        session.loginOnScreen(bind, MOBILE);

        Intent next = shadowOf(bind).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MOBILE, YCAppContext.getInstance2().getHeaderInfo().getMobile());
    }
}
