package com.bravinex.cxrbusinessclient.ui.shoppingCart;

import static com.bravinex.cxrbusinessclient.ui.StandInSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ActivityStack;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.Money;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.ShoppingCartBean;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.ShoppingCartListRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The cart presenter's calls go through ApiClient to the stand-in server on 127.0.0.1 and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCAppContext.class)
public class ShoppingCartPresenterTest {

    /**
     * Created in setUp and stopped in tearDown, so each test runs against its own session.
     */
    private StandInSession session;
    /**
     * JUnit builds a new test instance for each test method, so presenter and view never carry
     * results over from an earlier test.
     */
    private final ShoppingCartPresenter presenter = new ShoppingCartPresenter();
    private final View view = new View();

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
        // The view must be attached before the first presenter call, since every await below ends
        // only when one of its callbacks sets a field.
        presenter.attachView(view);
        // The screen that calls the presenter is the current activity, as in the app.
        ActivityStack.getInstance().pushActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void addedGoodsShowInTheCartList() throws Exception {
        // Logs in first so the add and list calls carry a token; the second test shows what the
        // server answers without one.
        session.login("13900000001");

        presenter.addToCart(request("1001", 2));
        // Waits on added rather than addedSku because one callback sets both; isResult then checks
        // the server accepted the add, and the sku passed back must be the one sent.
        await(() -> view.added != null);
        assertTrue(view.added.isResult());
        assertEquals("1001", view.addedSku);

        presenter.loadCartList(new ShoppingCartListRequest());
        await(() -> view.cart != null);
        // One add of sku 1001 with num 2 must come back as a single cart line with the same sku
        // and a count of 2.
        List<ShoppingCartBean.Product> lines = view.cart.getList();
        assertEquals(1, lines.size());
        assertEquals("1001", lines.get(0).getSkuId());
        assertEquals(2, lines.get(0).getNum());
    }

    @Test
    public void businessErrorReachesHandleErrorAndFailedRequestShowError() throws Exception {
        // With the token cleared, the list call gets a business error, and code -1 must arrive
        // through handleError rather than showError.
        YCAppContext.getInstance2().setToken(null);
        presenter.loadCartList(new ShoppingCartListRequest());
        await(() -> view.handled != null);
        assertEquals(-1, view.handled.getCode());

        // Nothing listens on port 1 of this machine, so the request itself fails.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        // The base URL property was changed on the line before, so this call goes to port 1, and
        // its failure must reach showError with a non-null message.
        presenter.addToCart(request("1001", 1));
        await(() -> view.shown != null);
        assertNotNull(view.shown.getMsg());
    }

    /**
     * Builds an add-to-cart request for one sku and count; storehouse code 101 is the same for
     * every call.
     */
    private static AddToShoppingCartRequest request(String skuId, int num) {
        AddToShoppingCartRequest r = new AddToShoppingCartRequest();
        r.setSkuId(skuId);
        r.setNum(num);
        r.setStorehouseCode(101);
        return r;
    }

    /**
     * Records only the callbacks the tests wait on; every other View2 method does nothing.
     */
    static class View implements ShoppingCartContract.View2 {
        AddToShoppingCartBean added;
        String addedSku;
        ShoppingCartBean cart;
        YCException handled;
        YCException shown;

        @Override public void showAddToCartResult(AddToShoppingCartBean bean, String skuId) { added = bean; addedSku = skuId; }
        @Override public void showCartList(ShoppingCartBean bean) { cart = bean; }
        @Override public void showDeleteResult(boolean success, List<String> skuIds, boolean isDeleteLoseItem) { }
        @Override public void showUpdateCartResult(boolean success, String skuId) { }
        @Override public void showToggleCheckedResult(boolean success, String skuId, boolean checked) { }
        @Override public void showUpdateCartNumResult(boolean success, String skuId, int num) { }
        @Override public void showToggleAllResult(boolean success, boolean checked) { }
        @Override public void showMoney(Money money, boolean isRefresh) { }
        @Override public void showRecommendProducts(RecommendedBean recommendedBean) { }
        @Override public void showError(YCException e) { shown = e; }
        @Override public void hideLoading() { }
        @Override public void handleError(YCException e) { handled = e; }
        @Override public void onStatusCode(int code) { }
    }
}
