package com.bravinex.cxrbusinessclient.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONObject;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.V3.GetSystemParamsRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ApiService;
import com.bravinex.standin.StandInServer;

import cn.lorrolor.manager.SDKCoreManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The stand-in server for screen tests, with a phone login that stores the token as the app does. */
public class StandInSession {
    public final StandInServer server;

    public StandInSession() throws Exception {
        this(new StandInServer());
    }

    /** A server holding this seed instead of seed.json. */
    public StandInSession(String seed) throws Exception {
        this(new StandInServer(seed));
    }

    private StandInSession(StandInServer server) throws Exception {
        this.server = server;
        server.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty(SDKCoreManager.TRAIL_SERVER_PROPERTY, server.baseUrl().replaceAll("/$", ""));
    }

    public void stop() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        System.clearProperty(SDKCoreManager.TRAIL_SERVER_PROPERTY);
        server.stop();
    }

    /** Logs in through sendCode/login and keeps the token where the login screens put it. */
    public String login(String mobile) {
        ApiService api = ApiClient.getInstance().getApiService();
        Map<String, String> code = new HashMap<>();
        code.put("mobile", mobile);
        api.sendCode(json(code)).blockingFirst();
        Map<String, Object> params = new HashMap<>();
        params.put("username", mobile);
        params.put("password", server.store().smsCode(mobile));
        String token = api.login(params).blockingFirst().getData();
        YCAppContext.getInstance2().setToken(token);
        SharedPrefsUtil.getInstance().putString("token", token);
        return token;
    }

    /** Logs in, and keeps the merchant's header info where the app keeps it. */
    public String loginWithHeaderInfo(String mobile) {
        String token = login(mobile);
        YCAppContext.getInstance2().setHeaderInfo(ApiClient.getInstance().getApiService().getHeaderInfo(token).blockingFirst().getData());
        return token;
    }

    /**
     * Logs in on a phone login screen as a user does: the number, the slider slid all the way (on
     * the screens that have one), "get code", the code the server sent, "log in"; then waits until
     * the screen closes.
     */
    public void loginOnScreen(Activity screen, String mobile) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.tv_username)).setText(mobile);
        SeekBar slider = screen.findViewById(R.id.sb_progress);
        if (slider != null) {
            slider.setProgress(slider.getMax());
        }
        screen.findViewById(R.id.rl_getcode).performClick();
        await(() -> server.store().smsCode(mobile) != null && !screen.findViewById(R.id.rl_getcode).isEnabled());
        ((EditText) screen.findViewById(R.id.tv_userpwd)).setText(server.store().smsCode(mobile));
        screen.findViewById(R.id.tv_login).performClick();
        await(screen::isFinishing);
    }

    /** What the splash screen keeps for the other screens: the system parameters with these keys (all when none is named). */
    public void loadSystemParams(String... keys) {
        GetSystemParamsRequest r = new GetSystemParamsRequest();
        if (keys.length > 0) r.setKeys(Arrays.asList(keys));
        YCAppContext.getInstance2().setSystemParams(ApiClient.getInstance().getApiService().getSystemParams(json(r)).blockingFirst().getData());
    }

    /** The storehouse the splash screen keeps as the chosen one. */
    public static void chooseStorehouse(int code) {
        StorehouseCodeList storehouse = new StorehouseCodeList();
        storehouse.setStorehouseCode(code);
        YCAppContext.getInstance2().setStorehouseCode(storehouse);
    }

    /** The pieces in this account's cart at storehouse 101, as the server counts them. */
    public int cartPieces(String token) {
        JSONObject p = new JSONObject();
        p.put("storehouseCode", 101);
        return ((JSONObject) server.store().cartCount(token, p)).getIntValue("cartSkuNum");
    }

    public static RequestBody json(Object o) {
        return RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(o));
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on it). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the screen did not get there", done.getAsBoolean());
    }

    /** As await, but the main looper's clock moves on too, so that the app's timers run. */
    public static void awaitTimers(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** Runs the main looper for a second, for what the app does that no test waits on. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
