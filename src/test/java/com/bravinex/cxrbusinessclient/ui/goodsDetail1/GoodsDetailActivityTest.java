/*
 * Robolectric tests that start GoodsDetailActivity for a SKU against a StandInSession server and
 * check what its taps lead to. setUp gives every test a fresh session, a logged-in token and a
 * chosen storehouse, and tearDown stops that session. Loading is asynchronous, so each test polls
 * with await until the content list is filled before it looks inside its first item. Results are
 * read from the server cart, the next started intent, the latest popup window, or the requests
 * that a proxy WeChat API records.
 */
package com.bravinex.cxrbusinessclient.ui.goodsDetail1;

import static com.bravinex.cxrbusinessclient.ui.StandInSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.buy.makeOrder.MakeOrderActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The goods detail screen against the stand-in server: it shows the goods and "加入购物车" adds it to the cart;
 * "确定购买" opens the order screen and "分享" the share popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCAppContext.class)
public class GoodsDetailActivityTest {
    private static final String MOBILE = "13900000001";
    private StandInSession session;
    /**
     * Token of the user that setUp logs in; cartPieces uses it to read that user's cart back from
     * the server.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
        token = session.login(MOBILE);
        StandInSession.chooseStorehouse(101);
    }

    @After
    public void tearDown() {
        // Stops the session after every test, whether the test passed or failed.
        session.stop();
    }

    @Test
    public void detailShowsTheGoodsAndBuyAddsItToTheServerCart() throws Exception {
        // setup() takes the activity through create, start and resume, so it is in its resumed,
        // visible state.
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                GoodsDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1001")).setup().get();
        RecyclerView content = detail.findViewById(R.id.recy_content);
        // The adapter is set and filled only after the server answers, so reading it any earlier
        // would find no items.
        await(() -> content.getAdapter() != null && content.getAdapter().getItemCount() > 0);
        content.measure(0, 0);
        // Without a measure and layout pass the RecyclerView binds no child views and
        // getChildAt(0) would be null; a 1000 by 4000 area gives the first item room.
        content.layout(0, 0, 1000, 4000);
        TextView name = content.getChildAt(0).findViewById(R.id.tv_goods_name);
        assertEquals("东北长粒香大米", name.getText().toString());

        detail.findViewById(R.id.tv_buy).performClick();
        // The click is judged by the server's cart, not the screen: the wait ends once this user
        // has exactly one piece.
        await(() -> session.cartPieces(token) == 1);
        // The badge follows once the fly-to-cart animation lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_goodcarnum)).getText().toString());
    }

    @Test
    public void confirmBuyIsOnTheScreenAndOpensTheOrderScreenForTheGoods() throws Exception {
        Activity detail = open("1001");
        // Tapped through the touch path instead of performClick, so 确定购买 must really be on screen
        // to be hit.
        tap(detail, detail.findViewById(R.id.ll_dialog));   // 确定购买
        // getNextStartedActivity yields null when the tap started nothing, and the message below
        // reports that case.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull("the tap reached no 确定购买", next);
        assertEquals(MakeOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("skuId"));
    }

    @Test
    public void shareOnTheGoodsOpensTheSharePopup() throws Exception {
        RecyclerView content = open("1001").findViewById(R.id.recy_content);
        content.getChildAt(0).findViewById(R.id.ll_share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // isShown is true only if the view and all its ancestors are visible.
        assertTrue(popup.getContentView().findViewById(R.id.ll_wx).isShown());
    }

    @Test
    public void sharingAfterPickingAnotherSkuSharesThatSku() throws Exception {
        session.loginWithHeaderInfo(MOBILE);
        List<Object> sent = new ArrayList<>();
        // WeChat stands outside: what the app hands to its API is kept.
        YCAppContext.getInstance2().wxApi = (IWXAPI) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add(args[0]);
                    // Other methods get a default: true for boolean, 0 for int and null otherwise;
                    // a proxy returning null for another primitive return type would throw.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? (Object) 0 : null;
                });
        RecyclerView content = open("1001").findViewById(R.id.recy_content);
        // The SKU choices are a list nested inside the first content item; its second child is the
        // second SKU.
        RecyclerView skus = content.getChildAt(0).findViewById(R.id.recy_price);
        skus.getChildAt(1).findViewById(R.id.ll_specification).performClick();   // 5kg/袋, SKU 1002
        // Runs the main looper's pending tasks, so the chosen SKU is in place before share is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        content.getChildAt(0).findViewById(R.id.ll_share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_wx).performClick();
        // Polls instead of asserting at once, so a request sent after an asynchronous step is
        // still caught.
        await(() -> !sent.isEmpty());
        String path = ((WXMiniProgramObject) ((SendMessageToWX.Req) sent.get(0)).message.mediaObject).path;
        // The trailing & keeps a longer id such as 10020 from passing; the full path becomes the
        // failure message.
        assertTrue(path, path.contains("skuId=1002&"));
    }

    /** The detail of this SKU, loaded and laid out. */
    private static Activity open(String skuId) throws Exception {
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                GoodsDetailActivity.createIntent(RuntimeEnvironment.getApplication(), skuId)).setup().get();
        RecyclerView content = detail.findViewById(R.id.recy_content);
        // Waits for a bound child view and not only for items, so callers can use getChildAt(0) at
        // once.
        await(() -> content.getAdapter() != null && content.getChildCount() > 0);
        return detail;
    }

    /** A finger's tap where the view is drawn on the screen: a hidden, empty or covered view gets none. */
    private static void tap(Activity screen, View view) {
        // Runs pending layout first, so the position and size read below are final.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a view at (100, 1800) sized 400 by 120 is tapped at
        // (300, 1860).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = screen.getWindow().getDecorView();
        // Sending through the decor view lets normal touch dispatch choose the receiving view; a
        // down and an up at one point, 50 ms apart, make a click.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click after ACTION_UP, so the looper must run again before the started
        // activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
