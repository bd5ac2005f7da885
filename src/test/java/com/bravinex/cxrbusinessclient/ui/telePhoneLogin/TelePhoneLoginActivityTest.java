package com.bravinex.cxrbusinessclient.ui.telePhoneLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Phone login: the SMS code the stand-in server sends logs the merchant in and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TelePhoneLoginActivityTest {

    private static final String MOBILE = "13900000001";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        SharedPrefsUtil.getInstance().clear();
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void smsCodeLogsInAndOpensMain() throws Exception {
        final Activity login = Robolectric.buildActivity(TelePhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tv_username)).setText(MOBILE);
        login.findViewById(R.id.rl_getcode).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return server.store().smsCode(MOBILE) != null && !login.findViewById(R.id.rl_getcode).isEnabled();
            }
        });

        ((EditText) login.findViewById(R.id.tv_userpwd)).setText(server.store().smsCode(MOBILE));
        login.findViewById(R.id.tv_login).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });

        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(YCAppContext.getInstance2().getToken());
        assertEquals(MOBILE, YCAppContext.getInstance2().getHeaderInfo().getMobile());
        assertNotNull(YCAppContext.getInstance2().getStorehouseCode());
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 150 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(true, done.call());
    }
}
