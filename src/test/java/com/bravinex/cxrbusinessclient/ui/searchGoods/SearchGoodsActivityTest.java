package com.bravinex.cxrbusinessclient.ui.searchGoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Searching a keyword lists the matching goods from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCAppContext.class)
public class SearchGoodsActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        StorehouseCodeList storehouse = new StorehouseCodeList();
        storehouse.setStorehouseCode(101);
        YCAppContext.getInstance2().setStorehouseCode(storehouse);
        // As at the app's start, the system params (price hint for guests) come from the server.
        YCAppContext.getInstance2().setSystemParams(ApiClient.getInstance().getApiService()
                .getSystemParams(RequestBody.create(MediaType.parse("application/json"), "{}")).blockingFirst().getData());
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void keywordSearchListsTheMatchingGoods() throws Exception {
        Activity search = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("花生油");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView products = search.findViewById(R.id.recy_product);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        assertEquals(1, products.getAdapter().getItemCount());
        products.measure(0, 0);
        products.layout(0, 0, 1000, 2000);
        TextView title = products.getChildAt(0).findViewById(R.id.tv_product_title);
        assertEquals("压榨花生油", title.getText().toString());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the screen got no answer", done.getAsBoolean());
    }
}
