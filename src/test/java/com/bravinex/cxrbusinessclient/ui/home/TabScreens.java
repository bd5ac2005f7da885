package com.bravinex.cxrbusinessclient.ui.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravinex.baselib.utils.ActivityStack;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ApiService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A rule for tests of the main-screen tabs: the app pointed at the stand-in server on 127.0.0.1,
 * and each tab shown in a host activity.
 */
public class TabScreens extends ExternalResource {
    public StandInSession session;
    public ApiService api;

    @Override
    protected void before() throws Exception {
        session = new StandInSession();
        api = ApiClient.getInstance().getApiService();
        // What the splash screen stores before the tabs open: the storehouse and the system parameters.
        StorehouseCodeList storehouse = new StorehouseCodeList();
        storehouse.setStorehouseCode(101);
        YCAppContext.getInstance().setStorehouseCode(storehouse);
        YCAppContext.getInstance().setSystemParams(api.getSystemParams(body(new HashMap<>())).blockingFirst().getData());
        YCAppContext.getInstance().setToken(null);
    }

    @Override
    protected void after() {
        session.stop();
    }

    /** Logs in and keeps the token and the header info where the app keeps them. */
    public String login(String mobile) {
        String token = session.login(mobile);
        YCAppContext.getInstance().setHeaderInfo(api.getHeaderInfo(token).blockingFirst().getData());
        return token;
    }

    public int cartPieces(String token) {
        JSONObject p = new JSONObject();
        p.put("storehouseCode", 101);
        return ((JSONObject) session.server.store().cartCount(token, p)).getIntValue("cartSkuNum");
    }

    public static <F extends Fragment> F show(F fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The tabs' host is the current activity, as the main screen is in the app.
        ActivityStack.getInstance().pushActivity(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    public static RequestBody body(Object o) {
        return RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(o));
    }

    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** The texts that the visible views under root show. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
