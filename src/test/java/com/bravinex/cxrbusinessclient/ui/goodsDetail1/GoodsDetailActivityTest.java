package com.bravinex.cxrbusinessclient.ui.goodsDetail1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ApiService;
import com.bravinex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The goods detail screen against the stand-in server: it shows the goods and "加入购物车" adds it to the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCAppContext.class)
public class GoodsDetailActivityTest {
    private static final String MOBILE = "13900000001";
    private StandInServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        ApiService api = ApiClient.getInstance().getApiService();
        Map<String, String> code = new HashMap<>();
        code.put("mobile", MOBILE);
        api.sendCode(RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(code))).blockingFirst();
        Map<String, Object> login = new HashMap<>();
        login.put("username", MOBILE);
        login.put("password", server.store().smsCode(MOBILE));
        token = api.login(login).blockingFirst().getData();
        YCAppContext.getInstance2().setToken(token);
        StorehouseCodeList storehouse = new StorehouseCodeList();
        storehouse.setStorehouseCode(101);
        YCAppContext.getInstance2().setStorehouseCode(storehouse);
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void detailShowsTheGoodsAndBuyAddsItToTheServerCart() throws Exception {
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                GoodsDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1001")).setup().get();
        RecyclerView content = detail.findViewById(R.id.recy_content);
        await(() -> content.getAdapter() != null && content.getAdapter().getItemCount() > 0);
        content.measure(0, 0);
        content.layout(0, 0, 1000, 4000);
        TextView name = content.getChildAt(0).findViewById(R.id.tv_goods_name);
        assertEquals("东北长粒香大米", name.getText().toString());

        detail.findViewById(R.id.tv_buy).performClick();
        await(() -> cartNum() == 1);
        // The badge follows once the fly-to-cart animation lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_goodcarnum)).getText().toString());
    }

    private int cartNum() {
        JSONObject p = new JSONObject();
        p.put("storehouseCode", 101);
        return ((JSONObject) server.store().cartCount(token, p)).getIntValue("cartSkuNum");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the screen got no answer", done.getAsBoolean());
    }
}
