/*
 * Feeds WXEntryActivity and WXPayEntryActivity intents built the way the WeChat SDK builds them,
 * then checks what each screen does with the response. answer writes a response into a Bundle,
 * lets MMessageActV2.send start the entry activity under Robolectric, and takes the captured
 * intent back so the test can build the activity from it. The login case first binds a WeChat open
 * id to the test mobile in the server store, so the auth code leads to that merchant.
 * LoginActivity is kept open because the main screen is started from it, while the entry screen
 * finishes at once.
 */
package com.bravinex.cxrbusinessclient.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.standin.StandInStore;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** WeChat's answers: to the login request through WXEntryActivity, to a payment through WXPayEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private static final String MOBILE = "13900000001";
    private StandInSession session;
    /** Destroyed after the test, so that it stays subscribed to no later test's events. */
    private ActivityController<LoginActivity> loginScreen;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
        SharedPrefsUtil.getInstance().clear();
    }

    @After
    public void tearDown() {
        // Only the login test creates this screen; in the other tests it stays null.
        if (loginScreen != null) {
            // Taking the screen through pause, stop and destroy ends its lifecycle, as the field's
            // note requires.
            loginScreen.pause().stop().destroy();
        }
        session.stop();
    }

    @Test
    public void authCodeOfABoundAccountLogsInAndOpensMain() throws Exception {
        // Binding comes first so that auth-code-1 already maps to an open id bound to MOBILE when
        // the entry activity passes it on.
        bindWechat("auth-code-1");
        loginScreen = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity login = loginScreen.get();

        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, answer(BaseResp.ErrCode.ERR_OK, "auth-code-1")).setup().get();
        // The entry screen finishes as soon as it has handled the response; the rest of the login
        // runs on the login screen, which the await waits on.
        assertTrue(entry.isFinishing());
        StandInSession.await(login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MOBILE, YCAppContext.getInstance2().getHeaderInfo().getMobile());
        // After settling, no second screen may have been started, so MainActivity is opened once.
        StandInSession.settle();
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void cancelledLoginOnlyTellsTheUser() {
        // A cancel answer carries no code; the entry screen only shows a toast and finishes,
        // starting nothing.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, answer(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals("取消了微信登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void cancelledPaymentIsPassedOnToThePayScreen() {
        PayListener payScreen = new PayListener();
        EventBus.getDefault().register(payScreen);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        try {
            // The two-argument answer is used because the pay response must go to
            // WXPayEntryActivity, not to the login entry.
            Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer(resp, WXPayEntryActivity.class)).setup().get();
            assertTrue(entry.isFinishing());
        } finally {
            EventBus.getDefault().unregister(payScreen);
        }
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals(37123, payScreen.event.getEvent());
        // num carries the response's error code: -2 is the SDK's value of ERR_USER_CANCEL, set
        // above.
        assertEquals(-2, payScreen.event.getNum());
    }

    /** Stands where SelectPayActivity listens for the pay result. */
    public static class PayListener {
        EventBean event;

        @Subscribe
        public void onEvent(EventBean event) {
            this.event = event;
        }
    }

    /**
     * Wraps an auth result with its code, which may be null, and sends it to the login entry.
     */
    private static Intent answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return answer(resp, WXEntryActivity.class);
    }

    /** The intent WeChat sends back to the app's entry activity with a response. */
    private static Intent answer(BaseResp resp, Class<? extends Activity> entry) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // toBundle writes the response fields, so the entry activity can read them back from the
        // intent extras.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        // Under Robolectric, send only records a started activity; the next line takes that intent
        // back to build the entry screen from.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // WeChat marks its answers with its token.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return intent;
    }

    /** A merchant who once bound WeChat to his phone: the open id of this auth code belongs to him. */
    private void bindWechat(String authCode) {
        // Works on the store directly rather than over HTTP: send a code to MOBILE, turn the auth
        // code into an open id with wxUserInfo, then bind that id using the code the store has
        // just generated.
        StandInStore store = session.server.store();
        JSONObject send = new JSONObject();
        send.put("mobile", MOBILE);
        store.sendCode(send);
        JSONObject code = new JSONObject();
        code.put("code", authCode);
        JSONObject bind = new JSONObject();
        bind.put("mobile", MOBILE);
        // smsCode has a value only after the sendCode call above, so these calls must stay in this
        // order.
        bind.put("code", store.smsCode(MOBILE));
        bind.put("appOpenId", store.wxUserInfo(code));
        store.bindWx(bind);
    }
}
