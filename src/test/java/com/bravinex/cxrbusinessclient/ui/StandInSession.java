package com.bravinex.cxrbusinessclient.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ApiService;
import com.bravinex.standin.StandInServer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The stand-in server for screen tests, with a phone login that stores the token as the app does. */
public class StandInSession {
    public final StandInServer server = new StandInServer();

    public StandInSession() throws Exception {
        server.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    public void stop() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Logs in through sendCode/login and keeps the token where the login screens put it. */
    public String login(String mobile) {
        ApiService api = ApiClient.getInstance().getApiService();
        Map<String, String> code = new HashMap<>();
        code.put("mobile", mobile);
        api.sendCode(RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(code))).blockingFirst();
        Map<String, Object> params = new HashMap<>();
        params.put("username", mobile);
        params.put("password", server.store().smsCode(mobile));
        String token = api.login(params).blockingFirst().getData();
        YCAppContext.getInstance2().setToken(token);
        SharedPrefsUtil.getInstance().putString("token", token);
        return token;
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on it). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the screen did not get there", done.getAsBoolean());
    }
}
