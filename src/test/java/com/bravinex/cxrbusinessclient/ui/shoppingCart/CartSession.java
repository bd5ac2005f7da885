package com.bravinex.cxrbusinessclient.ui.shoppingCart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ApiService;
import com.bravinex.cxrbusinessclient.utils.LocationUtils;

import java.time.Duration;

/**
 * For the cart, settle, pay and coupon screen tests: an account logged in on the stand-in server,
 * with its token, header info and storehouse 101 kept as the app keeps them.
 */
public class CartSession extends StandInSession {
    public final String token;
    private final ApiService api = ApiClient.getInstance().getApiService();

    public CartSession(String mobile) throws Exception {
        token = loginWithHeaderInfo(mobile);
        chooseStorehouse(101);
    }

    /** The same, on a server holding this seed. */
    public CartSession(String mobile, String seed) throws Exception {
        super(seed);
        token = loginWithHeaderInfo(mobile);
        chooseStorehouse(101);
    }

    public void addToCart(String skuId, int num) {
        AddToShoppingCartRequest r = new AddToShoppingCartRequest();
        r.setSkuId(skuId);
        r.setNum(num);
        r.setStorehouseCode(101);
        assertTrue(api.addToShoppingCart(token, json(r)).blockingFirst().getData().isResult());
    }

    /**
     * The app drops a tap that comes too soon after the last one, and it remembers that tap across
     * tests while Robolectric's clock restarts with each: note a tap now and move past the window.
     */
    public static void pastFastClickWindow() {
        LocationUtils.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
