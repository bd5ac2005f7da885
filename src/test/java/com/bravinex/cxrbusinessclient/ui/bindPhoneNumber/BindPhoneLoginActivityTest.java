package com.bravinex.cxrbusinessclient.ui.bindPhoneNumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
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
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** A new WeChat user binds his phone with an SMS code, is logged in and reaches the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneLoginActivityTest {

    private static final String MOBILE = "13900000001";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        SharedPrefsUtil.getInstance().clear();
        YCAppContext.getInstance2().setToken(null);
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void boundPhoneLogsInAndOpensMain() throws Exception {
        // The login screen hands on the open id that WeChat's auth code stands for.
        JSONObject code = new JSONObject();
        code.put("code", "auth-code-2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneLoginActivity.class)
                .putExtra("mWxToekn", (String) server.store().wxUserInfo(code));
        final Activity bind = Robolectric.buildActivity(BindPhoneLoginActivity.class, intent).setup().get();

        ((EditText) bind.findViewById(R.id.tv_username)).setText(MOBILE);
        bind.findViewById(R.id.rl_getcode).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return server.store().smsCode(MOBILE) != null && !bind.findViewById(R.id.rl_getcode).isEnabled();
            }
        });
        ((EditText) bind.findViewById(R.id.tv_userpwd)).setText(server.store().smsCode(MOBILE));
        bind.findViewById(R.id.tv_login).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return bind.isFinishing();
            }
        });

        Intent next = shadowOf(bind).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MOBILE, YCAppContext.getInstance2().getHeaderInfo().getMobile());
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 150 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(true, done.call());
    }
}
